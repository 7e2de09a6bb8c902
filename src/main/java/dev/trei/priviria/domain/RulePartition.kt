package dev.trei.priviria.domain

/**
 * Rules split into those that may run and those that are blocked.
 */
data class RulePartition(
    val runnable: List<Any>,
    val blocked: List<Any>,
)
