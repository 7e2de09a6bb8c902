package ui

import android.Manifest
import android.content.Context
import app.ads2.InboxMessageEntity
import app.ads2.MessageLogEntry
import app.ads2.PairEntity
import app.ui.screens.LogItem
import dev.trei.priviria.data.PairRole
import dev.trei.priviria.domain.InboxMessage
import dev.trei.priviria.domain.LogStatus
import dev.trei.priviria.domain.PairSummary
import dev.trei.priviria.domain.FlavorFeatures
import dev.trei.priviria.domain.SourceType

/** The runtime permissions forwarding needs (named Permissions.required elsewhere). */
val requiredPermissions = listOf(Manifest.permission.RECEIVE_SMS, Manifest.permission.SEND_SMS)

/** A log row as the history shows it; a failed delivery may be retried. */
fun MessageLogEntry.toLogItem(context: Context) = LogItem(
    id, AppDependencies.formatTimestamp(timestampMillis), sender, body, status, reason,
    destinationLabel, attempts, lastError, status == LogStatus.FAILED,
)

fun InboxMessageEntity.toMessage() = InboxMessage(id, peerName, kind, sender, title, body, receivedAt, simSlot)

fun PairEntity.toPair() = PairSummary(pairId, peerName, role == PairRole.RECEIVER, createdAtMillis)

/** The sources this build forwards: its flavor's (every source type). */
object sourceAvailability {
    fun supportedSources(): Set<SourceType> = FlavorFeatures.directFlavor.sources
}
