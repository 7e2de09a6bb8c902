package app.retry

import android.content.Context
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.OutOfQuotaPolicy
import androidx.work.WorkManager
import androidx.work.workDataOf
import java.util.concurrent.TimeUnit

/** Schedules the delivery of one message log entry as unique WorkManager work, run by [DeliveryWorker]. */
class RetryScheduler(private val context: Context) {
    fun schedule(entryId: Long, requiresNetwork: Boolean, delaySeconds: Long, replaceExisting: Boolean, expedited: Boolean) {
        val request = OneTimeWorkRequestBuilder<DeliveryWorker>()
            .setInputData(workDataOf(DeliveryWorker.ENTRY_ID to entryId))
            .setInitialDelay(delaySeconds, TimeUnit.SECONDS)
            .setConstraints(
                Constraints.Builder()
                    .setRequiredNetworkType(if (requiresNetwork) NetworkType.CONNECTED else NetworkType.NOT_REQUIRED)
                    .build(),
            )
            // An expedited request cannot have a delay; it is only asked for the first delivery.
            .apply { if (expedited) setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST) }
            .build()
        WorkManager.getInstance(context).enqueueUniqueWork(
            "delivery-$entryId",
            if (replaceExisting) ExistingWorkPolicy.REPLACE else ExistingWorkPolicy.KEEP,
            request,
        )
    }
}
