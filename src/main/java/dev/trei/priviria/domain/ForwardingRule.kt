package dev.trei.priviria.domain

import kotlinx.serialization.Serializable

/**
 * A forwarding rule: which [sources] it watches, optional [filters], a message [template],
 * and the [destinations] that matches go to.
 */
@Serializable
data class ForwardingRule(
    val id: Long = 0L,
    val name: String = "",
    val enabled: Boolean = false,
    val priority: Int = 0,
    val sources: Set<SourceType> = setOf(SourceType.SMS),
    val filters: RuleFilters = RuleFilters(),
    val template: String = "From: {sender}\n{body}",
    val destinations: List<Destination> = emptyList(),
    val needsDestination: Boolean = false,
    val notifyResults: Boolean = false,
    val updatedAtMillis: Long = 0L,
)
