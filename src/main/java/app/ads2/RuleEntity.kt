/*
 * Room row for the rules table that keeps sources, filters and destinations as JSON text;
 * toForwardingRule decodes them into a ForwardingRule and copies the plain columns unchanged.
 */
package app.ads2

import androidx.room.Entity
import androidx.room.PrimaryKey
import dev.trei.priviria.domain.DestinationJson
import dev.trei.priviria.domain.ForwardingRule
import dev.trei.priviria.domain.RuleFilters
import dev.trei.priviria.domain.SourceType

@Entity(tableName = "rules")
data class RuleEntity(
    @PrimaryKey(autoGenerate = true) val id: Long,
    val name: String,
    val enabled: Boolean,
    val priority: Int,
    val sources: String,
    val filters: String,
    val template: String,
    val destinations: String,
    val needsDestination: Boolean,
    val notifyResults: Boolean,
    val updatedAtMillis: Long,
) {
    /**
     * Each JSON column is decoded on its own, so a malformed value falls back to a default
     * (SMS-only sources, default filters, no destinations) while the rest of the row is still
     * used; kotlinx decode errors are IllegalArgumentExceptions, which these catches cover.
     */
    fun toForwardingRule(): ForwardingRule = ForwardingRule(
        id = id,
        name = name,
        enabled = enabled,
        priority = priority,
        sources = try {
            DestinationJson.json.decodeFromString(DestinationJson.sourceTypeListSerializer, sources).toSet()
        } catch (e: IllegalArgumentException) {
            setOf(SourceType.SMS)
        },
        filters = try {
            DestinationJson.json.decodeFromString(RuleFilters.serializer(), filters)
        } catch (e: IllegalArgumentException) {
            RuleFilters()
        },
        template = template,
        destinations = try {
            DestinationJson.json.decodeFromString(DestinationJson.destinationListSerializer, destinations)
        } catch (e: IllegalArgumentException) {
            emptyList()
        },
        needsDestination = needsDestination,
        notifyResults = notifyResults,
        updatedAtMillis = updatedAtMillis,
    )
}
