/*
 * Serializable claim naming a pair and the receiver's public key; receiverName defaults empty.
 */
package dev.trei.priviria.net

import kotlinx.serialization.Serializable

@Serializable
data class PairClaim(
    val pairId: String,
    val receiverPublicKey: String,
    val receiverName: String = "",
)
