/*
 * Handles a boot-related broadcast for onboarded devices by recovering stale orchestrator state,
 * running boot tasks, resyncing the forwarding service, sending a boot alert and checking
 * permission alerts, in that order.
 */
package app.delivery2

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.forwarder.support.ForwardingAlerts
import app.boot.BootTasks
import dev.trei.priviria.R
import dev.trei.priviria.domain.PhoneAlert
import kotlinx.coroutines.CoroutineScope

internal class BootCompletedJob(
    private val context: Context,
    private val intent: Intent,
    private val pendingResult: BroadcastReceiver.PendingResult,
) {

    suspend fun run(coroutineScope: CoroutineScope) {
        try {
            val container = ForwardingManager.getInstance(this.context)
            if (!container.device.isOnboarded()) return

            container.orchestrator.recoverStale()
            BootTasks.run(this.context)
            ForwardingManager.syncForwardingService(this.context)
            // Other actions still run every step above but send no boot alert.
            if (this.intent.action == Intent.ACTION_BOOT_COMPLETED) {
                ForwardingAlerts.sendAlert(this.context, PhoneAlert.BOOT_COMPLETED, this.context.getString(R.string.push_body_boot))
            }
            ForwardingAlerts.checkPermissionAlerts(this.context)
        } finally {
            // Finishing in finally releases the broadcast even when the device is not onboarded or
            // a step throws.
            this.pendingResult.finish()
        }
    }
}
