package dev.trei.priviria.domain

/** A rule's decision to send [text] to [destination]. */
public data class Decision(
    val ruleId: Long,
    val destination: Destination,
    val text: String,
)
