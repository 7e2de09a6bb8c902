package api

import java.time.Instant
import java.time.format.DateTimeParseException

/** The server writes instants as ISO-8601 strings (`2026-01-02T03:04:05Z`). */
object ApiTimes {
    /** Epoch millis of [text], or null when it is absent or not an instant. */
    fun parseMillis(text: String?): Long? = try {
        text?.let { Instant.parse(it).toEpochMilli() }
    } catch (e: DateTimeParseException) {
        null
    }
}
