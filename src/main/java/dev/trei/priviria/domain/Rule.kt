package dev.trei.priviria.domain

/**
 * The single forwarding rule: one destination number with an enabled flag.
 * [updatedAtMillis] is the time the rule last changed.
 */
data class Rule(
    val destinationNumber: String = "",
    val enabled: Boolean = false,
    val allowSensitive: Boolean = false,
    val sensitiveAcknowledged: Boolean = false,
    val updatedAtMillis: Long = 0L,
)
