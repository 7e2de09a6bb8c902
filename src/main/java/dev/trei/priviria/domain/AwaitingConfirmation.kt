package dev.trei.priviria.domain

/** Handed over; the outcome is reported later (an SMS's sent result). */
object AwaitingConfirmation : ScheduleMarker
