/*
 * Serializable settings: a string set plus boolean flags, each with a default so that
 * kotlinx.serialization can fill in fields missing from the input.
 */
package dev.trei.priviria.domain

import kotlinx.serialization.Serializable

/**
 * Every flag defaults to true except forwardSmsAppNotifications, which defaults to false, and
 * selectedApps starts empty.
 */
@Serializable
data class SourceSettings(
    val selectedApps: Set<String> = emptySet(),
    val forwardSmsAppNotifications: Boolean = false,
    val incomingCalls: Boolean = true,
    val missedCalls: Boolean = true,
    val lowBattery: Boolean = true,
    val bootCompleted: Boolean = true,
    val forwardingStopped: Boolean = true,
)
