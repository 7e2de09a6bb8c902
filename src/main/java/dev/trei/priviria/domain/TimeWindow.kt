package dev.trei.priviria.domain

import kotlinx.serialization.Serializable

/**
 * A daily time window. [startMinute]/[endMinute] are minutes since midnight
 * and may equal each other (the rule is active 24 hours a day), be ordered
 * (from start up to, but not including, end), or wrap over midnight when
 * start > end.
 */
@Serializable
data class TimeWindow(
    val startMinute: Int,
    val endMinute: Int,
) {
    companion object {
        /**
         * Minutes 0 through 1439. The range is half-open, so 1440 is not valid.
         */
        val validMinutes = 0 until 1_440
    }
}
