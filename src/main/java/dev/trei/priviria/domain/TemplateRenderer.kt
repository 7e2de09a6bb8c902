package dev.trei.priviria.domain

/**
 * Renders a rule's send template.
 *
 * Placeholders are `{name}`; supported set: sender|body|time|sim|app|title|device.
 * A blank template falls back to "From: {sender}\n{body}".
 *
 * Substitution is a SINGLE pass: a token that lands inside a previously
 * substituted *value* (body/sender/title) is never re-expanded, so message
 * content containing a placeholder name cannot inject further tokens.
 */
object TemplateRenderer {
    /**
     * The 150-char prefix plus the three-character "..." suffix makes a truncated body exactly 153
     * chars, matching the cap.
     */
    private const val NOTIFICATION_BODY_MAX: Int = 153
    private const val NOTIFICATION_BODY_PREFIX: Int = 150

    val placeholderNames = listOf("sender", "body", "time", "sim", "app", "title", "device")

    private val placeholderRegex = Regex("""\{([a-z]+)\}""")

    /** Caps text at 153 chars by keeping the first 150 and appending "...". */
    fun truncateBody(text: String): String {
        if (text.length <= NOTIFICATION_BODY_MAX) return text
        return text.take(NOTIFICATION_BODY_PREFIX) + "..."
    }

    fun render(template: String, values: TemplateValues): String {
        // A whitespace-only template counts as blank and also gets the default.
        val effective = if (template.isBlank()) "From: {sender}\n{body}" else template
        val map = mapOf(
            "sender" to values.sender,
            "body" to values.body,
            "time" to values.time,
            "sim" to values.sim,
            "app" to values.app,
            "title" to values.title,
            "device" to values.device,
        )
        // Unknown names like {foo} are left in place verbatim. Uppercase or digits never match the
        // pattern, so {Body} stays literal.
        return placeholderRegex.replace(effective) { m -> map[m.groupValues[1]] ?: m.value }
    }
}
