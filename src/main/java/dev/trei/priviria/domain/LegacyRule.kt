package dev.trei.priviria.domain

/** A forwarding rule in the legacy single-destination form. */
data class LegacyRule(
    val destinationNumber: String,
    val enabled: Boolean,
    val allowSensitive: Boolean,
    val sensitiveAcknowledged: Boolean,
    val updatedAtMillis: Long,
)
