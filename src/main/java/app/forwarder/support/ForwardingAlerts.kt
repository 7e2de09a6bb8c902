package app.forwarder.support

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import app.ads2.SettingsStore
import app.delivery2.ForwardingManager
import app.delivery2.MessageUtils
import dev.trei.priviria.R
import dev.trei.priviria.domain.IncomingMessage
import dev.trei.priviria.domain.PhoneAlert
import dev.trei.priviria.domain.SourceType

/** Phone alerts forwarded as messages of the ALERT source, each when its switch in the source settings is on. */
object ForwardingAlerts {
    /** The application context of the running forwarding service. */
    @Volatile
    var context: Context? = null
        private set

    fun appContext(context: Context) {
        this.context = context.applicationContext
    }

    suspend fun sendAlert(context: Context, alert: PhoneAlert, text: String) {
        val settings = SettingsStore(context).sourceSettings()
        val enabled = when (alert) {
            PhoneAlert.LOW_BATTERY -> settings.lowBattery
            PhoneAlert.BOOT_COMPLETED -> settings.bootCompleted
            PhoneAlert.FORWARDING_STOPPED -> settings.forwardingStopped
        }
        if (!enabled) return
        val now = System.currentTimeMillis()
        val message = IncomingMessage(SourceType.ALERT, MessageUtils.readDeviceName(context), text, now, title = alert.name)
        val engine = ForwardingManager.getInstance(context).orchestrator
        val ids = engine.fanOut(message, MessageUtils.createTimeInfo(context, now), SettingsStore(context).loadState().paused)
        if (ids.isNotEmpty()) ForwardingManager.deliverEntries(context, ids)
    }

    /** Without the SMS permission no SMS can be forwarded: that is told as FORWARDING_STOPPED. */
    suspend fun checkPermissionAlerts(context: Context) {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.RECEIVE_SMS) == PackageManager.PERMISSION_GRANTED) return
        val text = context.getString(R.string.permission_prompt_body, context.getString(R.string.permission_name_sms))
        sendAlert(context, PhoneAlert.FORWARDING_STOPPED, text)
    }
}
