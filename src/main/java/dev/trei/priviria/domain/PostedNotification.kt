package dev.trei.priviria.domain

/** Snapshot of a posted status-bar notification. */
data class PostedNotification(
    val packageName: String,
    val appLabel: String,
    val key: String,
    val category: String?,
    val isOngoing: Boolean,
    val isGroupSummary: Boolean,
    val title: String,
    val text: String,
    val postedAtMillis: Long,
)
