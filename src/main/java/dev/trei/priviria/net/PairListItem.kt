/*
 * Serializable listing of one pair with a role string; peerName defaults to empty.
 */
package dev.trei.priviria.net

import kotlinx.serialization.Serializable

@Serializable
data class PairListItem(
    val pairId: String,
    val role: String,
    val peerName: String = "",
)
