/*
 * Keeps one shared Json setup, so destination lists and source-type lists are encoded and decoded
 * with the same settings.
 */
package dev.trei.priviria.domain

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer

/** Shared JSON encoding for [Destination] lists and [SourceType] lists. */
internal object DestinationJson {
    val json =
        Json {
            // Polymorphic values carry their subtype under a "type" key; text written with another
            // key will not decode with this setup.
            classDiscriminator = "type"
        }

    /** Serializer for a destination list. */
    val destinationListSerializer = ListSerializer(Destination.serializer())

    public val sourceTypeListSerializer: KSerializer<List<SourceType>> =
        ListSerializer(serializer<SourceType>())

    public fun encodeDestinations(destinations: List<Destination>): String =
        json.encodeToString(destinationListSerializer, destinations)
}
