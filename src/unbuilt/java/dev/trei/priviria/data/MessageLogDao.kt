/*
 * Room access to the message_log table: it inserts entries, observes them newest first as a Flow,
 * updates delivery state and clears every row.
 */
package dev.trei.priviria.data

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import dev.trei.priviria.domain.DeliveryStatus
import kotlinx.coroutines.flow.Flow

@Dao
interface MessageLogDao {
    @Insert
    suspend fun insert(entry: MessageLogEntry): Long

    @Query("SELECT * FROM message_log ORDER BY timestampMillis DESC")
    fun observeAll(): Flow<List<MessageLogEntry>>

    @Query("UPDATE message_log SET deliveryStatus = :status, sentAtMillis = :sentAt WHERE id = :id")
    suspend fun updateDelivery(id: Long, status: DeliveryStatus, sentAt: Long?)

    /**
     * Only a row still PENDING becomes FAILED, so a status already written by updateDelivery is
     * not overwritten.
     */
    @Query("UPDATE message_log SET deliveryStatus = 'FAILED' WHERE id = :id AND deliveryStatus = 'PENDING'")
    suspend fun markFailed(id: Long)

    @Query("DELETE FROM message_log")
    suspend fun clear()
}
