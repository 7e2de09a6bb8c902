package app.ads2

import android.app.AlertDialog
import androidx.activity.ComponentActivity
import app.crash.LazyProvider
import app.update.InstallPermissionListener
import app.update.ReleaseInfo
import app.update.UpdateInstaller
import dev.trei.priviria.R

/** The update dialog on [host]: offers a release; its Install is [InstallPermissionListener]. */
class FocusHolder(@JvmField val host: ComponentActivity) {
    /** The host, as the start-up work and the installer's lazy provider name it. */
    val activity: ComponentActivity get() = host

    @Suppress("UNCHECKED_CAST")
    val installer: UpdateInstaller by lazy(LazyProvider(this, 3) as () -> UpdateInstaller)

    /** The release whose Install waits for the permission to install apps. */
    @JvmField var pendingRelease: ReleaseInfo? = null

    fun offer(release: ReleaseInfo) {
        AlertDialog.Builder(host)
            .setMessage(R.string.update_available)
            .setPositiveButton(R.string.update_install, InstallPermissionListener(this, release))
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    /** The host is back (from the permission screen): the waiting release is offered again. */
    fun resume() {
        pendingRelease?.let { pendingRelease = null; offer(it) }
    }
}
