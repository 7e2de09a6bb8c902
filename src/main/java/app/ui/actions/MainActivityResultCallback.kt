/*
 * Turns activity results into calls on one-shot callbacks kept on the main activity. Each handler
 * reads the pending callback from the activity, invokes it with the result, then sets it to null.
 * A callback therefore must be stored on the activity before its launcher starts, and each one is
 * used at most once. The permission handler also offers a settings dialog and logs
 * notification-permission analytics before it reports its result.
 */
package app.ui.actions

import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.os.SystemClock
import androidx.activity.result.ActivityResultCallback
import app.analytics.AnalyticsEvent
import com.journeyapps.barcodescanner.ScanIntentResult
import dev.trei.priviria.MainActivity
import dev.trei.priviria.R

class DocumentTreeLauncherCallback(
    private val activity: MainActivity,
) : ActivityResultCallback<Uri?> {
    override fun onActivityResult(uri: Uri?) {
        // A result that arrives when no callback is pending is dropped.
        val callback: Function1<Uri?, Unit>? = activity.documentTreeCallback
        callback?.invoke(uri)
        activity.documentTreeCallback = null
    }
}

class DocumentWriteLauncherCallback(
    private val activity: MainActivity,
) : ActivityResultCallback<Uri?> {
    override fun onActivityResult(uri: Uri?) {
        val callback: Function1<Uri?, Unit>? = activity.documentWriteCallback
        callback?.invoke(uri)
        activity.documentWriteCallback = null
    }
}

class ScanLauncherCallback(
    private val activity: MainActivity,
) : ActivityResultCallback<ScanIntentResult> {
    override fun onActivityResult(scanIntentResult: ScanIntentResult) {
        val callback: Function1<String?, Unit>? = activity.scanResultCallback
        // The scanned text, which may be null, is passed through as-is.
        callback?.invoke(scanIntentResult.getContents())
        activity.scanResultCallback = null
    }
}

class PermissionsLauncherCallback(
    private val activity: MainActivity,
) : ActivityResultCallback<Map<String, Boolean>> {
    override fun onActivityResult(pairs: Map<String, Boolean>) {
        // Keys of the permissions the user refused.
        val set: Set<String> = pairs.filterValues { !it }.keys
        // Time since the request started, measured from the boot-relative clock stored on the
        // activity.
        val elapsed = SystemClock.elapsedRealtime() - activity.permissionRequestStartedAt
        // Denied without a rationale and answered almost at once: offer the app settings instead.
        if (set.isNotEmpty() && set.none { activity.shouldShowRequestPermissionRationale(it) } && elapsed < 400L) {
            // One name is chosen by priority: SMS, then contacts, then camera, else notifications.
            // For example, a refused set of {CAMERA, READ_CONTACTS} names contacts.
            val permissionName = if (set.any { it == "android.permission.RECEIVE_SMS" || it == "android.permission.SEND_SMS" }) R.string.permission_name_sms
                else if (set.contains("android.permission.READ_CONTACTS")) R.string.permission_name_contacts
                else if (set.contains("android.permission.CAMERA")) R.string.permission_name_camera
                else R.string.permission_name_notifications
            AlertDialog.Builder(activity)
                .setTitle(R.string.permission_prompt_title)
                .setMessage(activity.getString(R.string.permission_prompt_body, activity.getString(permissionName)))
                .setPositiveButton(R.string.permission_open_settings, { _, _ -> activity.startActivity(Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.parse("package:" + activity.packageName))); Unit })
                .setNegativeButton(R.string.permission_not_now, null).show()
        }
        // Analytics run only when notification permission was part of this request.
        val notificationResult: Boolean? = pairs["android.permission.POST_NOTIFICATIONS"]
        if (notificationResult != null) {
            val granted: Boolean = notificationResult
            val showRationale: (String) -> Boolean = activity::shouldShowRequestPermissionRationale
            val permanent = pairs["android.permission.POST_NOTIFICATIONS"]?.let { grantedAgain ->
                val rationale = showRationale("android.permission.POST_NOTIFICATIONS")
                // This counts as permanent only when refused, with no rationale, and within 400
                // ms, the same test the dialog uses.
                !grantedAgain && !rationale && elapsed < 400L
            } ?: false
            activity.trackEvent(
                AnalyticsEvent(
                    "notification_permission",
                    mapOf(
                        "result" to (if (granted) "granted" else "denied"),
                        "permanent" to (!granted && permanent).toString(),
                    ),
                ),
            )
        }
        val callback = activity.permissionResultCallback
        // The result is true only if every requested permission was granted; an empty result map
        // also gives true.
        if (callback != null) { val all = pairs.values.all { it }; callback.invoke(all) }
        activity.permissionResultCallback = null
    }
}
