package dev.trei.priviria.domain

/** Device context for evaluation. */
public data class EvaluationContext(
    val weekday: Weekday,
    val minuteOfDay: Int,
    val timeLabel: String,
    val deviceName: String,
    val availableTypes: Set<DestinationType>,
    val paused: Boolean,
    val serviceHalted: Boolean,
)
