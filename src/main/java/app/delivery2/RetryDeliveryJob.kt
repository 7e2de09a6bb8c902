/*
 * Hands one entry and its schedule marker to the orchestrator's outcome handling for a retry
 * broadcast, then finishes the broadcast's pending result even if that handling throws.
 */
package app.delivery2

import android.content.BroadcastReceiver
import android.content.Context
import dev.trei.priviria.domain.ScheduleMarker
import kotlinx.coroutines.CoroutineScope

internal class RetryDeliveryJob(
    private val context: Context,
    private val entryId: Long,
    private val entry: ScheduleMarker,
    private val pendingResult: BroadcastReceiver.PendingResult,
) {

    suspend fun run(coroutineScope: CoroutineScope) {
        try {
            val container = ForwardingManager.getInstance(this.context)
            container.orchestrator.handleOutcome(this.entryId, this.entry)
        } finally {
            this.pendingResult.finish()
        }
    }
}
