package dev.trei.priviria.domain

/** A rule that was skipped, and why. */
public data class RuleSkip(
    val ruleId: Long,
    val reason: SkipReason,
)
