/*
 * Serializable inbox entry holding a pair's ciphertext and nonce; createdAt defaults to null.
 */
package dev.trei.priviria.net

import kotlinx.serialization.Serializable

@Serializable
data class InboxItem(
    val id: String,
    val pairId: String,
    val ciphertext: String,
    val nonce: String,
    val createdAt: String? = null,
)
