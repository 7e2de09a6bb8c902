/*
 * Holds one log entry as plain values; as a data class, its equality and copy cover all ten
 * fields.
 */
package app.ui.screens

import dev.trei.priviria.domain.LogStatus

data class LogItem(
    val id: Long,
    val timeLabel: String,
    val sender: String,
    val body: String,
    val status: LogStatus,
    val reason: String?,
    val destinationLabel: String,
    val attempts: Int,
    val lastError: String?,
    val canRetry: Boolean,
)
