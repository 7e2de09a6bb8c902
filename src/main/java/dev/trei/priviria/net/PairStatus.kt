package dev.trei.priviria.net

import kotlinx.serialization.Serializable

/**
 * Serializable claim flag; pairId and senderPublicKey are nullable and default to null.
 */
@Serializable
data class PairStatus(
    val claimed: Boolean,
    val pairId: String? = null,
    val senderPublicKey: String? = null,
)
