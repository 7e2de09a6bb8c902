package dev.trei.priviria.domain

/**
 * Marker interface that declares no members.
 */
sealed interface ScheduleMarker
