/*
 * Holds one point in a weekly schedule: weekday, minute of day, display label and device name.
 */
package app.delivery2

import dev.trei.priviria.domain.Weekday

data class Moment(
    val weekday: Weekday,
    val minuteOfDay: Int,
    val timeLabel: String,
    @JvmField val deviceName: String
)
