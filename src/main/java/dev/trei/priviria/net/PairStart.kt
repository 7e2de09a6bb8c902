/*
 * Serializable record of a pair code and its expiry, both kept as strings.
 */
package dev.trei.priviria.net

import kotlinx.serialization.Serializable

@Serializable
data class PairStart(
    val pairCode: String,
    val expiresAt: String,
)
