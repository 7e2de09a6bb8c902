/*
 * Carries one message record and rebuilds it from JSON text, skipping unknown keys.
 */
package dev.trei.priviria.domain

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

@Serializable
data class PairPayload(
    val kind: String,
    val sender: String,
    val title: String? = null,
    val body: String,
    val receivedAt: Long,
    val simSlot: Int? = null,
    val app: String? = null,
) {
    companion object {
        val json = Json { ignoreUnknownKeys = true }

        /**
         * Throws on malformed JSON or missing kind, sender, body or receivedAt.
         */
        fun decode(s: String): PairPayload = json.decodeFromString(serializer(), s)
    }
}
