/*
 * Serializable envelope for exporting forwarding rules, tagged with a format name and version.
 */
package dev.trei.priviria.domain

import kotlinx.serialization.Serializable

@Serializable
data class RulesExport(
    val format: String,
    val version: Int,
    val includesSecrets: Boolean,
    val rules: List<ForwardingRule>,
) {
    /**
     * Fixes format and version so callers supply only the content.
     */
    constructor(rules: List<ForwardingRule>, includesSecrets: Boolean) : this(
        format = "priviria-rules",
        version = 1,
        includesSecrets = includesSecrets,
        rules = rules,
    )
}
