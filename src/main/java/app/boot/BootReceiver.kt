package app.boot

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.delivery2.BootCompletedJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** Restores forwarding after the phone started (`BOOT_COMPLETED`) or the app was updated. */
class BootReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val pending = goAsync()
        CoroutineScope(Dispatchers.IO).launch {
            BootCompletedJob(context.applicationContext, intent, pending).run(this)
        }
    }
}
