package app.boot

import android.content.Context
import app.delivery2.ForwardingManager

/** Work after a restart beside the engine's stale recovery. */
object BootTasks {
    /**
     * Schedules the attempts that were logged but never tried before the restart; they cannot
     * have reached a destination, so they go out at once.
     */
    suspend fun run(context: Context) {
        val container = ForwardingManager.getInstance(context)
        for (entry in container.database.logDao().pendingOlderThan(System.currentTimeMillis())) {
            if (entry.attempts == 0) container.orchestrator.scheduleDelivery(entry.id)
        }
    }
}
