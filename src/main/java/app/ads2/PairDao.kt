package app.ads2

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

/** The paired devices and the inbox of messages received from them. */
@Dao
interface PairDao {
    /**
     * Stores a pair taken out of the repository's pending cache once it is confirmed; a pair stored
     * again under its pairId replaces the old row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertPair(pair: PairEntity)

    /** The schema has no outbox table, so only the pair row goes. */
    @Query("DELETE FROM pairs WHERE pairId = :pairId")
    suspend fun deletePairWithOutbox(pairId: String)

    @Query("SELECT * FROM pairs WHERE pairId = :pairId")
    suspend fun pairById(pairId: String): PairEntity?

    @Query("SELECT COUNT(*) FROM pairs WHERE role = 'RECEIVER'")
    suspend fun countReceiverPairs(): Int

    @Query("SELECT * FROM pairs ORDER BY createdAtMillis")
    fun observePairs(): Flow<List<PairEntity>>

    /** A message fetched again (its ack was lost) keeps the row stored first. */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertInboxAtomic(message: InboxMessageEntity)

    /** Newest first. */
    @Query("SELECT * FROM inbox_messages ORDER BY receivedAt DESC")
    fun inbox(): Flow<List<InboxMessageEntity>>
}
