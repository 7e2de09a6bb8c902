/*
 * Room row for one pairing, holding the peer's name and public key, a private key and a role.
 */
package app.ads2

import androidx.room.Entity
import androidx.room.PrimaryKey
import dev.trei.priviria.data.PairRole

@Entity(tableName = "pairs")
data class PairEntity(
    @PrimaryKey val pairId: String,
    val role: PairRole,
    val peerName: String,
    val peerPublicKey: String,
    val privateKey: String,
    val createdAtMillis: Long
)
