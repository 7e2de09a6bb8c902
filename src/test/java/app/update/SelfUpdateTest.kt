package app.update

import android.app.Application
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageInstaller
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.ads2.FocusHolder
import dev.trei.priviria.R
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import stubs.server.AppServer
import updates.UpdateCheckJob

@RunWith(AndroidJUnit4::class)
class SelfUpdateTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val server = AppServer().start()

    @Before
    fun setUp() {
        System.setProperty("priviria.updates.url", server.updatesBaseUrl())
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).versionCode = 5
    }

    @After
    fun tearDown() {
        server.stop()
        System.clearProperty("priviria.updates.url")
    }

    private fun clickInstall() {
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun newerReleaseIsOfferedDownloadedAndHandedToTheInstaller() {
        server.setRelease(6, apk = ByteArray(4096) { it.toByte() })
        val gate = FocusHolder(Robolectric.buildActivity(ComponentActivity::class.java).setup().get())
        runBlocking { UpdateCheckJob(gate, null).invoke(this) }

        // Not allowed to install apps yet: the toast and the system screen that allows it.
        clickInstall()
        assertEquals(app.getString(R.string.update_allow_install), ShadowToast.getTextOfLatestToast())
        assertEquals("android.settings.MANAGE_UNKNOWN_APP_SOURCES", shadowOf(gate.host).nextStartedActivity.action)

        shadowOf(app.packageManager).setCanRequestPackageInstalls(true)
        gate.resume()
        clickInstall()
        assertEquals(app.getString(R.string.update_downloading), ShadowToast.getTextOfLatestToast())
        // The APK is written into an installer session and committed: the installer answers; the file goes.
        val status = app.packageName + ".UPDATE_STATUS"
        val apk = File(app.cacheDir, "priviria-update.apk")
        val deadline = System.currentTimeMillis() + 10_000
        while (shadowOf(app).broadcastIntents.none { it.action == status } || apk.exists()) {
            assertTrue(System.currentTimeMillis() < deadline)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }

        // When it asks the user to confirm, its screen is started.
        app.sendBroadcast(Intent(status).setPackage(app.packageName).putExtra(PackageInstaller.EXTRA_STATUS, PackageInstaller.STATUS_PENDING_USER_ACTION)
            .putExtra(Intent.EXTRA_INTENT, Intent("android.content.pm.action.CONFIRM_INSTALL")))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("android.content.pm.action.CONFIRM_INSTALL", shadowOf(app).nextStartedActivity.action)
    }

    @Test
    fun olderOrDraftReleaseIsIgnored() = runBlocking {
        val updater = UpdateInstaller(app)
        server.setRelease(4)
        assertNull(updater.checkForUpdate().getOrThrow())
        server.setRelease(9, draft = true)
        assertNull(updater.checkForUpdate().getOrThrow())
        server.setRelease(6)
        assertEquals(6, updater.checkForUpdate().getOrThrow()?.versionCode)
    }
}
