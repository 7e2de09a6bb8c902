package app.retry

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.delivery2.ForwardingManager

/** Delivers one pending message log entry; the engine schedules the next try itself when it fails retryably. */
class DeliveryWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {
    override suspend fun doWork(): Result {
        val entryId = inputData.getLong(ENTRY_ID, -1L)
        ForwardingManager.getInstance(applicationContext).orchestrator.deliverAndScheduleRetry(entryId)
        return Result.success()
    }

    companion object {
        const val ENTRY_ID = "entry_id"
    }
}
