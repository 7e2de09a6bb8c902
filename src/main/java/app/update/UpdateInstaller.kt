package app.update

import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageInstaller
import androidx.core.content.ContextCompat
import androidx.core.content.IntentCompat
import dev.trei.priviria.net.ServerUrls
import java.io.File
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

/** Self-update from the release feed: check it, download the APK, hand it to the package installer. */
class UpdateInstaller(@JvmField val context: Context) {
    /** The feed; a release is taken only from under it. */
    @JvmField val baseUrl: String = ServerUrls.of("priviria.updates.url", "https://updates.example/priviria/")
    private val http = OkHttpClient()

    /** The feed's release when it is newer than this install and no draft, else null. */
    @Suppress("UNCHECKED_CAST")
    suspend fun checkForUpdate(): Result<ReleaseInfo?> = runCatching {
        withContext(Dispatchers.IO, LatestUpdateCheck(this, null) as suspend CoroutineScope.() -> ReleaseInfo?)
    }

    companion object {
        private val JSON = Json { ignoreUnknownKeys = true }
        private var listeningIn: Context? = null

        private fun get(updater: UpdateInstaller, url: String): Response {
            val response = updater.http.newCall(Request.Builder().url(url).build()).execute()
            if (!response.isSuccessful) response.use { throw IOException("HTTP ${it.code} for $url") }
            return response
        }

        @JvmStatic
        fun fetchRelease(updater: UpdateInstaller): ReleaseInfo =
            get(updater, updater.baseUrl + "latest.json").use { JSON.decodeFromString(ReleaseInfo.serializer(), it.body!!.string()) }

        @JvmStatic
        fun download(updater: UpdateInstaller, url: String, file: File) {
            get(updater, url).use { response -> file.outputStream().use { response.body!!.byteStream().copyTo(it) } }
        }

        /** Writes [apk] into an installer session; the installer's confirmation screen is started when it asks. */
        @JvmStatic
        fun install(updater: UpdateInstaller, apk: File) {
            val context = updater.context.applicationContext
            val action = context.packageName + ".UPDATE_STATUS"
            synchronized(this) {
                if (listeningIn !== context) {
                    ContextCompat.registerReceiver(context, StatusReceiver(), IntentFilter(action), ContextCompat.RECEIVER_NOT_EXPORTED)
                    listeningIn = context
                }
            }
            val installer = context.packageManager.packageInstaller
            val sessionId = installer.createSession(PackageInstaller.SessionParams(PackageInstaller.SessionParams.MODE_FULL_INSTALL))
            installer.openSession(sessionId).use { session ->
                session.openWrite("priviria.apk", 0, apk.length()).use { out ->
                    apk.inputStream().use { it.copyTo(out) }
                    session.fsync(out)
                }
                val status = Intent(action).setPackage(context.packageName)
                session.commit(PendingIntent.getBroadcast(context, sessionId, status, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE).intentSender)
            }
        }
    }

    private class StatusReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.getIntExtra(PackageInstaller.EXTRA_STATUS, PackageInstaller.STATUS_FAILURE) != PackageInstaller.STATUS_PENDING_USER_ACTION) return
            val confirm = IntentCompat.getParcelableExtra(intent, Intent.EXTRA_INTENT, Intent::class.java) ?: return
            context.startActivity(confirm.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }
}
