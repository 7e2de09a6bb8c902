package dev.trei.priviria.domain

/** The destination took the message. */
object Sent : ScheduleMarker
