package dev.trei.priviria.net

import kotlinx.serialization.Serializable

/**
 * All fields are required, so decoding fails if any one is missing.
 */
@Serializable
data class PairStart(
    val pairId: String,
    val pairCode: String,
    val expiresAt: String,
)
