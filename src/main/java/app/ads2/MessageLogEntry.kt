package app.ads2

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import dev.trei.priviria.domain.LogStatus
import dev.trei.priviria.domain.SourceType

/**
 * The columns must match the message_log table built in RuleMigration, because Room checks the
 * migrated schema against this entity.
 */
@Entity(tableName = "message_log", indices = [Index("timestampMillis"), Index("status")])
data class MessageLogEntry(
    @PrimaryKey(autoGenerate = true) val id: Long,
    val timestampMillis: Long,
    val sender: String,
    val body: String,
    val isSensitive: Boolean,
    val source: SourceType,
    val simSlot: Int?,
    val title: String?,
    val app: String?,
    val status: LogStatus,
    val reason: String?,
    val ruleId: Long?,
    val destinationId: String?,
    val destinationType: String?,
    val destinationLabel: String,
    val text: String?,
    val attempts: Int,
    val lastError: String?,
    val updatedAtMillis: Long,
    val sentAtMillis: Long?
)
