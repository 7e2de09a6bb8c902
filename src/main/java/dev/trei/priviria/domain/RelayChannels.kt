/*
 * Flags for email, Telegram and pair relay, each off by default.
 */
package dev.trei.priviria.domain

import kotlinx.serialization.Serializable

@Serializable
data class RelayChannels(
    val email: Boolean = false,
    val telegram: Boolean = false,
    val pair: Boolean = false,
)
