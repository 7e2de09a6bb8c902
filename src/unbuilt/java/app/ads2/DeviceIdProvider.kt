package app.ads2

import android.content.Context
import app.delivery2.MessageUtils
import dev.trei.priviria.data.DeviceDeletionWorker
import dev.trei.priviria.domain.LegacyRule
import java.util.concurrent.TimeUnit

/**
 * kind selects the action: 0 reads legacy settings, 1 enqueues deletion work, any other value
 * returns the device name.
 */
class DeviceIdProvider(private val context: Context, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val settings = context.applicationContext.getSharedPreferences("priviria_settings", Context.MODE_PRIVATE)
                // Null unless either key exists, so an install without legacy settings yields no
                // LegacyRule.
                if (settings.contains("dest") || settings.contains("enabled")) {
                    LegacyRule(
                        destination = settings.getString("dest", "") ?: "",
                        enabled = settings.getBoolean("enabled", false),
                        allowSensitive = settings.getBoolean("allowSensitive", false),
                        sensitiveAck = settings.getBoolean("sensitiveAck", false),
                        updatedAt = settings.getLong("updatedAt", 0L),
                    )
                } else {
                    null
                }
            }
            1 -> {
                val workManager = N1.s_2.M(context)
                val request = M1.t_2(DeviceDeletionWorker::class.java)
                    .e(M1.d_2(2, false, false, false, false, -1L, -1L, LinkedHashSet().toSet()))
                    .d(1L, TimeUnit.MINUTES)
                    .a()
                // Enqueued under the unique name "device-deletion".
                N1.m_2(workManager, "device-deletion", 2, listOf(request)).K()
                // Returns Unit so kind 1 never yields null.
                Unit
            }
            else -> MessageUtils.readDeviceName(context)
        }
    }
}
