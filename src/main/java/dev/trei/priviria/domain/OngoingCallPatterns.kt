/*
 * Holds one case-insensitive regex matching call-state words or clock-style durations.
 */
package dev.trei.priviria.domain

/**
 * The duration part matches one or two digits, a colon, then two digits, such as "3:07".
 */
object OngoingCallPatterns {
    /**
     * Call-state / duration wording.
     */
    @JvmField
    val pattern: Regex = Regex(
        "ongoing|on call|\\d{1,2}:\\d{2}",
        RegexOption.IGNORE_CASE,
    )
}
