package app.update

import android.util.Log
import app.ads2.FocusHolder
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The update dialog's Install, once installing is allowed: download and install off the main thread. */
class InstallReleaseAction(
    private val dialogHost: FocusHolder,
    private val release: ReleaseInfo,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        val download = ApkDownload(dialogHost.installer, release, null) as suspend CoroutineScope.() -> Result<Unit>
        withContext(Dispatchers.IO, download).onFailure { Log.w("UpdateInstaller", "update ${release.versionCode} not installed", it) }
    }
}
