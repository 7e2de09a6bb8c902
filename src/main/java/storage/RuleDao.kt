package storage

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import app.ads2.RuleEntity
import kotlinx.coroutines.flow.Flow

/** The forwarding rules table; destinations arrive here already encrypted. */
@Dao
interface RuleDao {
    @Query("SELECT * FROM rules ORDER BY id")
    fun observeAll(): Flow<List<RuleEntity>>

    @Query("SELECT * FROM rules ORDER BY id")
    suspend fun loadAll(): List<RuleEntity>

    @Query("SELECT * FROM rules WHERE id = :id")
    suspend fun findById(id: Long): RuleEntity?

    /** An id of 0 gets a new one, which is returned. */
    @Insert
    suspend fun insert(rule: RuleEntity): Long

    @Update
    suspend fun update(rule: RuleEntity)
}
