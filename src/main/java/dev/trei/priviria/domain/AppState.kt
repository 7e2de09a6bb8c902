package dev.trei.priviria.domain

/** The pause switch and how many days the message log is kept. */
data class AppState(val retentionDays: Int, val paused: Boolean)
