/*
 * Converts between minutes since midnight and zero-padded HH:MM text, rejecting hours above 23 or
 * minutes above 59.
 */
package app.ui.screens

/** Parses and formats HH:MM times as minutes since midnight. */
internal object TimeUtils {
    private val timePattern = "^(\\d{1,2}):(\\d{2})$".toRegex()

    fun formatMinutes(minutes: Int): String {
        // For example, 545 gives 09:05; 1440 or more is not wrapped.
        val h = minutes / 60
        val m = minutes % 60
        return "${h.toString().padStart(2, '0')}:${m.toString().padStart(2, '0')}"
    }

    fun parseMinutes(text: String): Int? {
        val m = timePattern.find(text.trim()) ?: return null
        val h = m.groupValues[1].toInt()
        val min = m.groupValues[2].toInt()
        if (h > 23 || min > 59) return null
        return h * 60 + min
    }
}
