package app.update

import android.app.Application
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageInstaller
import android.os.Looper
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.delivery2.AppContainer
import dev.trei.priviria.MainActivity
import dev.trei.priviria.R
import dev.trei.priviria.data.AppDatabase
import java.io.File
import keystore.StandInKeyStoreProvider
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.jetbrains.compose.resources.AndroidContextProvider
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import stubs.server.AppServer

@RunWith(AndroidJUnit4::class)
class SelfUpdateTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val server = AppServer().start()

    @Before
    fun setUp() {
        System.setProperty("priviria.updates.url", server.updatesBaseUrl())
        System.setProperty("priviria.api.url", server.apiBaseUrl())
    }

    @After
    fun tearDown() {
        server.stop()
        System.clearProperty("priviria.updates.url")
        System.clearProperty("priviria.api.url")
    }

    private fun clickInstall() {
        val offer = ShadowAlertDialog.getLatestAlertDialog()
        assertTrue(offer.isShowing)
        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun newerReleaseIsOfferedDownloadedAndHandedToTheInstaller() {
        server.setRelease(15896, apk = ByteArray(4096) { it.toByte() })
        // A second start of the app (onboarding done), as StartTest starts it: its start-up work offers the release.
        Robolectric.setupContentProvider(AndroidContextProvider::class.java, "dev.trei.priviria.resources.AndroidContextProvider")
        StandInKeyStoreProvider.install()
        AppContainer.instance = null
        AppDatabase.instance = null
        app.getSharedPreferences("priviria_settings", Context.MODE_PRIVATE).edit().putBoolean("onboarded", true).commit()
        val start = Robolectric.buildActivity(MainActivity::class.java).setup()
        val gate = start.get().updateGate
        val offered = System.currentTimeMillis() + 10_000
        while (ShadowAlertDialog.getLatestAlertDialog() == null) {
            assertTrue(System.currentTimeMillis() < offered)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }

        // Not allowed to install apps yet: the toast and the system screen that allows it.
        clickInstall()
        assertEquals(app.getString(R.string.update_allow_install), ShadowToast.getTextOfLatestToast())
        assertEquals("android.settings.MANAGE_UNKNOWN_APP_SOURCES", shadowOf(gate.host).nextStartedActivity.action)

        // Allowed, the user comes back to the app, which offers the release again.
        shadowOf(app.packageManager).setCanRequestPackageInstalls(true)
        start.pause().resume()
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
        // The installed code is the manifest's 15895.
        server.setRelease(15895)
        assertNull(updater.checkForUpdate().getOrThrow())
        server.setRelease(15900, draft = true)
        assertNull(updater.checkForUpdate().getOrThrow())
        server.setRelease(15896)
        assertEquals(15896, updater.checkForUpdate().getOrThrow()?.versionCode)
    }
}
