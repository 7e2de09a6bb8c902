package dev.trei.priviria.domain

/**
 * Tokens available to a rule's send template.
 */
data class TemplateValues(
    val sender: String,
    val body: String,
    val time: String,
    val sim: String,
    val app: String,
    val title: String,
    val device: String,
)
