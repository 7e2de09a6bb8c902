package storage

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import app.ads2.MessageLogEntry
import dev.trei.priviria.domain.LogStatus
import kotlinx.coroutines.flow.Flow

/** The message log: one row per captured message and one per delivery attempt. */
@Dao
interface LogDao {
    /** An id of 0 gets a new one, which is returned. */
    @Insert
    suspend fun insertMessage(entry: MessageLogEntry): Long

    @Query("SELECT * FROM message_log WHERE id = :id")
    suspend fun getMessageById(id: Long): MessageLogEntry?

    @Update
    suspend fun updateMessage(entry: MessageLogEntry)

    /** PENDING rows last touched at or before [cutoff], oldest first. */
    @Query("SELECT * FROM message_log WHERE status = 'PENDING' AND updatedAtMillis <= :cutoff ORDER BY updatedAtMillis")
    suspend fun pendingOlderThan(cutoff: Long): List<MessageLogEntry>

    /**
     * Newest first; a null [status] matches every status. [query] is a LIKE pattern part whose
     * wildcards the caller escaped with a backslash; it is matched anywhere in the sender, body or
     * destination label.
     */
    @Query(
        "SELECT * FROM message_log WHERE (:status IS NULL OR status = :status) AND " +
            "(sender LIKE '%' || :query || '%' ESCAPE '\\' OR body LIKE '%' || :query || '%' ESCAPE '\\' " +
            "OR destinationLabel LIKE '%' || :query || '%' ESCAPE '\\') ORDER BY timestampMillis DESC",
    )
    fun searchLog(status: LogStatus?, query: String): Flow<List<MessageLogEntry>>
}
