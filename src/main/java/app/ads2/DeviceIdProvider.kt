/*
 * Does one of three jobs chosen by kind and returns the result untyped: 0 rebuilds a LegacyRule
 * from the priviria_settings preferences or returns null, 1 enqueues a DeviceDeletionWorker and
 * returns Unit, and any other value returns MessageUtils.readDeviceName. Callers must cast the
 * result by the kind they passed.
 */
package app.ads2

import android.content.Context
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import app.delivery2.MessageUtils
import dev.trei.priviria.data.DeviceDeletionWorker
import dev.trei.priviria.domain.LegacyRule
import java.util.concurrent.TimeUnit

class DeviceIdProvider(private val context: Context, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val settings = context.applicationContext.getSharedPreferences("priviria_settings", Context.MODE_PRIVATE)
                // A rule is built when either key is present; any absent key falls back to an
                // empty destination, false flags or a zero timestamp.
                if (settings.contains("dest") || settings.contains("enabled")) {
                    LegacyRule(
                        destinationNumber = settings.getString("dest", "") ?: "",
                        enabled = settings.getBoolean("enabled", false),
                        allowSensitive = settings.getBoolean("allowSensitive", false),
                        sensitiveAcknowledged = settings.getBoolean("sensitiveAck", false),
                        updatedAtMillis = settings.getLong("updatedAt", 0L),
                    )
                } else {
                    null
                }
            }
            1 -> {
                val workManager = WorkManager.getInstance(context)
                val request = OneTimeWorkRequest.Builder(DeviceDeletionWorker::class.java)
                    .setConstraints(Constraints(NetworkType.CONNECTED, false, false, false, false, -1L, -1L, LinkedHashSet<Constraints.ContentUriTrigger>().toSet()))
                    .setInitialDelay(1L, TimeUnit.MINUTES)
                    .build()
                // KEEP under one unique name means a repeat call while a deletion is still pending
                // adds no second request.
                workManager.beginUniqueWork("device-deletion", ExistingWorkPolicy.KEEP, listOf(request)).enqueue()
                Unit
            }
            else -> MessageUtils.readDeviceName(context)
        }
    }
}
