/*
 * A Room entity for one message_log row, with its enum columns converted to text by LogConverters.
 */
package dev.trei.priviria.data

import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import dev.trei.priviria.domain.DeliveryStatus
import dev.trei.priviria.domain.Outcome

/**
 * Leaving id at 0 lets Room generate the key on insert, and MessageLogDao.insert returns that key.
 */
@Entity(tableName = "message_log")
@TypeConverters(LogConverters::class)
data class MessageLogEntry(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val timestampMillis: Long,
    val sender: String,
    val body: String,
    val isSensitive: Boolean,
    val outcome: Outcome,
    val reason: String?,
    val destination: String,
    val deliveryStatus: DeliveryStatus,
    val sentAtMillis: Long?
)
