/*
 * Holds an event name with its properties, whose values may be null.
 */
package app.analytics

data class AnalyticsEvent(
    val name: String,
    val properties: Map<String, Any?>,
)
