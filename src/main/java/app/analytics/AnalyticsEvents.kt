package app.analytics

import dev.trei.priviria.analytics.NotificationKind
import dev.trei.priviria.domain.DestinationType

object AnalyticsEvents {
    val allowedEventNames = setOf(
        "app_open",
        "rule_saved",
        "destination_tested",
        "forward_sent",
        "forward_failed",
        "feedback_opened",
        "notification_permission",
        "notification_shown",
        "notification_opened",
        "notifications_disabled",
        "ad_request_declined",
    )

    /**
     * Example: "Rule Saved!" becomes "rule_saved" when letters are allowed; null, or a result with
     * no allowed characters, gives "unknown". The trim runs after take(40), so a cut ending in "_"
     * loses it.
     */
    fun normalize(value: String?, allowed: (Char) -> Boolean): String =
        (value ?: "").lowercase()
            .map { if (allowed(it)) it else ' ' }
            .joinToString("")
            .split(' ')
            .filter(String::isNotEmpty)
            .joinToString("_")
            .take(40)
            .trim('_')
            .ifEmpty { "unknown" }

    /**
     * Only exact, case-sensitive enum names pass; anything else is reported as "none".
     */
    fun destinationTypeName(value: String?): String = DestinationType.entries
        .firstOrNull { it.name == value }?.name ?: "none"

    /** A failure reason without its numbers, e.g. "WEBHOOK_503" becomes "webhook"; null gives "none". */
    fun standardFailureKind(error: String?): String = if (error == null) "none" else normalize(error) { it.isLetter() }

    fun notificationsDisabledEvent(
        kind: NotificationKind,
    ): AnalyticsEvent = buildEvent("notifications_disabled", kind)

    /**
     * The kind is lowercased so property values match the lowercase event names.
     */
    fun buildEvent(
        name: String,
        kind: NotificationKind,
    ): AnalyticsEvent = AnalyticsEvent(
        name = name,
        properties = mapOf(
            "kind" to kind.name.lowercase(),
        ),
    )

    /** A rule was saved: its first destination's type ("none" without one), whether it is on and new. */
    fun ruleSaved(destination: String, enabled: Boolean, isNew: Boolean): AnalyticsEvent = AnalyticsEvent(
        name = "rule_saved",
        properties = mapOf("destination" to destination, "enabled" to enabled.toString(), "new" to isNew.toString()),
    )

    /** A destination's test send: its type, whether it went out and, if not, why. */
    fun destinationTested(type: DestinationType, ok: Boolean, reason: String?): AnalyticsEvent = AnalyticsEvent(
        name = "destination_tested",
        properties = mapOf("destination" to type.name, "ok" to ok.toString(), "reason" to standardFailureKind(reason)),
    )
}
