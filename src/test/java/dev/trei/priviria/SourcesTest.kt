package dev.trei.priviria

import android.Manifest
import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.provider.Settings
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.common.StatusStore
import app.delivery2.AppContainer
import dev.trei.priviria.data.AppDatabase
import dev.trei.priviria.domain.QuotaState
import keystore.StandInKeyStoreProvider
import org.jetbrains.compose.resources.AndroidContextProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowBuild
import stubs.server.AppServer

/** The sources screen and the dashboard's banners, from the app's start as StartTest starts it. */
@RunWith(AndroidJUnit4::class)
class SourcesTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val server = AppServer()

    @get:Rule(order = 0) val setUp = object : ExternalResource() {
        override fun before() {
            Robolectric.setupContentProvider(AndroidContextProvider::class.java, "dev.trei.priviria.resources.AndroidContextProvider")
            StandInKeyStoreProvider.install()
            server.start()
            System.setProperty("priviria.api.url", server.apiBaseUrl())
            System.setProperty("priviria.analytics.url", server.analyticsUrl())
            System.setProperty("priviria.updates.url", server.updatesBaseUrl())
            AppContainer.instance = null
            AppDatabase.instance = null
        }

        override fun after() {
            server.stop()
            listOf("priviria.api.url", "priviria.analytics.url", "priviria.updates.url").forEach(System::clearProperty)
        }
    }

    @get:Rule(order = 1) val compose = createAndroidComposeRule<MainActivity>()

    private fun exists(tag: String) = compose.onAllNodesWithTag(tag).fetchSemanticsNodes().isNotEmpty()

    /** SMS denied: the SMS-off banner, whose Allow asks for SMS; a used relay quota's banner opens the paywall; the maker's battery hint until Later. */
    @Config(qualifiers = "h1600dp")
    @Test fun theDashboardShowsTheSmsOffQuotaAndBatteryBanners() {
        ShadowBuild.setManufacturer("Xiaomi")
        app.getSharedPreferences("priviria_settings", Context.MODE_PRIVATE).edit().putBoolean("onboarded", true).commit()
        // A relay answer said the quota is used up until tomorrow.
        StatusStore(app).emit(QuotaState(0, System.currentTimeMillis() + 86_400_000))
        compose.activityRule.scenario.recreate()
        compose.onNodeWithText("SMS permission is off, so incoming SMS messages are not forwarded. Allow SMS to start forwarding.").assertExists()
        compose.onNodeWithText("Allow").performClick()
        val request = shadowOf(compose.activity).lastRequestedPermission
        assertTrue(Manifest.permission.RECEIVE_SMS in request.requestedPermissions)
        shadowOf(app).grantPermissions(Manifest.permission.RECEIVE_SMS, Manifest.permission.SEND_SMS)
        compose.activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })
        compose.waitUntil(5_000) { !exists("sms_off_banner") }

        compose.onNodeWithText("Xiaomi", substring = true).assertExists()
        compose.onNodeWithTag("battery_hint_open").performClick()
        assertEquals(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS, shadowOf(app).nextStartedActivity.action)
        compose.onNodeWithTag("battery_hint_dismiss").performClick()
        compose.waitUntil(5_000) { !exists("battery_hint") }

        compose.onNodeWithText("You have used 50 of this month's relayed messages.", substring = true).assertExists()
        compose.onNodeWithText("Go Premium").performClick()
        compose.waitUntil(5_000) { exists("paywall_restore") }
        // Later keeps the hint hidden after a restart.
        compose.activityRule.scenario.recreate()
        compose.onNodeWithTag("dashboard").assertExists()
        assertTrue(!exists("battery_hint"))
    }
}
