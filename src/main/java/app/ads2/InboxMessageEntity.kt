/*
 * Room table row for an inbox message tied to a pairing through pairId, keyed by its string id and
 * indexed on receivedAt.
 */
package app.ads2

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(tableName = "inbox_messages", indices = [Index("receivedAt")])
data class InboxMessageEntity(
    @PrimaryKey val id: String,
    val pairId: String,
    val peerName: String,
    val kind: String,
    val sender: String,
    val title: String?,
    val body: String,
    val receivedAt: Long,
    val simSlot: Int?,
    val app: String?,
    val fetchedAtMillis: Long
)
