package dev.trei.priviria.domain

import kotlinx.serialization.KSerializer

/** Reads a rules export with the JSON that writes it (DestinationJson, which knows every destination type). */
object RulesCodec {
    fun <T> decode(json: String, serializer: KSerializer<T>): T = DestinationJson.json.decodeFromString(serializer, json)
}
