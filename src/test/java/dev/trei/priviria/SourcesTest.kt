package dev.trei.priviria

import android.Manifest
import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.provider.Settings
import android.app.Notification
import android.content.ComponentName
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.ResolveInfo
import android.os.Process
import android.service.notification.StatusBarNotification
import androidx.compose.ui.test.assertIsOff
import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import androidx.lifecycle.Lifecycle
import app.ads2.SettingsStore
import dev.trei.priviria.domain.Destination
import dev.trei.priviria.domain.ForwardingRule
import dev.trei.priviria.domain.SourceType
import dev.trei.priviria.sources.NotificationSourceService
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.delivery2.AppContainer
import api.Ok
import dev.trei.priviria.domain.LogStatus
import dev.trei.priviria.sms.ForwardingService
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import androidx.compose.ui.test.assertTextEquals
import dev.trei.priviria.domain.Sent
import dev.trei.priviria.domain.IncomingMessage
import app.delivery2.MessageUtils
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowBuild
import stubs.server.AppServer
import com.revenuecat.purchases.Purchases

/** The sources screen and the dashboard's banners, from the app's start as StartTest starts it. */
@RunWith(AndroidJUnit4::class)
class SourcesTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val server = AppServer()

    @get:Rule(order = 0) val setUp = object : AppStart(server) {
        override fun before() {
            super.before()
            // NotificationManagerCompat keeps the last listener list it read until the setting changes.
            Settings.Secure.putString(app.contentResolver, "enabled_notification_listeners", "")
        }
    }

    @get:Rule(order = 1) val compose = createAndroidComposeRule<MainActivity>()

    private fun exists(tag: String) = compose.onAllNodesWithTag(tag).fetchSemanticsNodes().isNotEmpty()

    /** SMS denied: the SMS-off banner, whose Allow asks for SMS; the maker's battery hint until Later. */
    @Config(qualifiers = "h1600dp")
    @Test fun theDashboardShowsTheSmsOffBannerAndTheBatteryHint() {
        ShadowBuild.setManufacturer("Xiaomi")
        app.getSharedPreferences("priviria_settings", Context.MODE_PRIVATE).edit().putBoolean("onboarded", true).commit()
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

        // Later keeps the hint hidden after a restart.
        compose.activityRule.scenario.recreate()
        compose.onNodeWithTag("dashboard").assertExists()
        assertTrue(!exists("battery_hint"))
    }

    /** From settings: sources, notification access on, an app found by search and switched on, missed calls off; then only that app's notification is forwarded. */
    @Config(qualifiers = "h1600dp")
    @Test fun sourcesPickAnAppWhoseNotificationsAloneAreForwarded() {
        app.getSharedPreferences("priviria_settings", Context.MODE_PRIVATE).edit().putBoolean("onboarded", true).commit()
        runBlocking { AppContainer.get(app).settingsRepo.save(ForwardingRule(name = "Chats", enabled = true, sources = setOf(SourceType.NOTIFICATION, SourceType.CALL), destinations = listOf(Destination.Webhook("w", "https://hooks.example/in")))) }
        for ((pkg, label) in listOf("com.chat.app" to "Chat", "com.other.app" to "Other")) {
            shadowOf(app.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), ResolveInfo().apply {
                nonLocalizedLabel = label
                activityInfo = ActivityInfo().apply { packageName = pkg; name = "$pkg.Main"; applicationInfo = ApplicationInfo().apply { packageName = pkg } }
            })
        }
        // Notifications and calls as sources need Premium, bought through the billing stand-in's test grant.
        Purchases.grantForTest("premium")
        compose.activityRule.scenario.recreate()
        compose.onNodeWithTag("open_settings").performClick()
        compose.onNode(hasScrollAction()).performScrollToNode(hasText("Message sources"))
        compose.onAllNodesWithText("Message sources")[1].performClick()

        compose.onNodeWithText("Notification access is off. Notifications and calls are not forwarded.").assertExists()
        compose.onNodeWithTag("notification_access_on").performClick()
        compose.onNodeWithTag("notification_access_agree").performClick()
        assertEquals(Settings.ACTION_NOTIFICATION_LISTENER_DETAIL_SETTINGS, shadowOf(app).nextStartedActivity.action)
        // The user turns access on in the system's settings and comes back.
        Settings.Secure.putString(app.contentResolver, "enabled_notification_listeners", ComponentName(app, NotificationSourceService::class.java).flattenToString())
        compose.activityRule.scenario.moveToState(Lifecycle.State.STARTED).moveToState(Lifecycle.State.RESUMED)
        compose.onNodeWithText("Notification access is on").assertExists()

        compose.onNodeWithTag("apps_search").performTextInput("cha")
        compose.waitUntil(5_000) { exists("app_com.chat.app") }
        compose.onNodeWithTag("app_com.other.app").assertDoesNotExist()
        compose.onNodeWithTag("app_com.chat.app").assertIsOff().performClick()
        compose.onNodeWithTag("calls_missed").assertIsOn().performClick()
        compose.waitUntil(5_000) { SettingsStore(app).sourceSettings().let { "com.chat.app" in it.selectedApps && !it.missedCalls } }

        val listener = Robolectric.buildService(NotificationSourceService::class.java).create().get()
        listener.onNotificationPosted(posted("com.other.app", "Ann", "Not for forwarding", null))
        listener.onNotificationPosted(posted("com.phone", "+15550007777", "Missed call", Notification.CATEGORY_MISSED_CALL))
        listener.onNotificationPosted(posted("com.chat.app", "Bob", "See you at 6", null))
        compose.waitUntil(5_000) { log().isNotEmpty() }
        Thread.sleep(300)
        assertEquals(listOf("See you at 6"), log().map { it.body })
    }


    /**
     * The review policy's launch after the first forwarded message (the core action), with no store review, asks for
     * feedback; Send opens the feedback page.
     */
    @Test fun theReviewPolicyAsksForFeedbackAndSendOpensTheFeedbackPage() {
        app.getSharedPreferences("priviria_settings", Context.MODE_PRIVATE).edit().putBoolean("onboarded", true).putInt("launchCount", 6).commit()
        compose.activityRule.scenario.recreate()
        assertTrue(!exists("feedback_prompt"))
        val engine = AppContainer.get(app).orchestrator
        runBlocking {
            AppContainer.get(app).settingsRepo.save(ForwardingRule(name = "Bank", enabled = true, destinations = listOf(Destination.Webhook("w", "https://hooks.example/in"))))
            val now = System.currentTimeMillis()
            engine.handleOutcome(engine.fanOut(IncomingMessage(SourceType.SMS, "+15551234567", "Hello", now), MessageUtils.createTimeInfo(app, now), false).single(), Sent)
        }
        compose.activityRule.scenario.recreate()
        compose.waitUntil(5_000) { exists("feedback_prompt") }
        compose.onNodeWithText("How is the forwarding working for you?").assertExists()
        compose.onNodeWithTag("feedback_send").performClick()
        compose.waitUntil(5_000) { !exists("feedback_prompt") }
        val page = shadowOf(app).nextStartedActivity.dataString!!
        assertTrue(page, page.startsWith("https://app-site.example/feedback?app=priviria&platform=android&source=review_prompt") && "&version=2026.11.22" in page)
    }

    /** A relay answer that leaves none of the served daily quota shows the quota banner, whose action opens the paywall. */
    @Config(qualifiers = "h1600dp")
    @Test fun aRelayAnswerOfAUsedQuotaShowsTheQuotaBanner() {
        server.setConfig("limits.freeRelayPerDay", JsonPrimitive(1))
        shadowOf(app).grantPermissions(Manifest.permission.RECEIVE_SMS, Manifest.permission.SEND_SMS)
        app.getSharedPreferences("priviria_settings", Context.MODE_PRIVATE).edit().putBoolean("onboarded", true).commit()
        compose.activityRule.scenario.recreate()
        compose.waitUntil(10_000) { AppContainer.get(app).remoteConfigStore.config.value.limits.freeRelayPerDay == 1 }
        val api = AppContainer.get(app).apiClient
        val recipient = runBlocking {
            api.send(api.buildPost("email/verify/start", buildJsonObject { put("email", "me@example.com") }), JsonObject.serializer(), true)
            (api.confirmEmail("me@example.com", server.verificationCode("me@example.com")!!) as Ok).value
        }
        runBlocking { AppContainer.get(app).settingsRepo.save(ForwardingRule(name = "Mail", enabled = true, destinations = listOf(Destination.EmailTrei("e1", recipient, "me@example.com")))) }
        receiveSms(app, "+15551234567", "Hello there")
        // The service start the pipeline asks for is run as the system would run it.
        var deliver: Intent? = null
        compose.waitUntil(10_000) {
            while (deliver == null) deliver = (shadowOf(app).nextStartedService ?: break).takeIf { it.action == "dev.trei.priviria.DELIVER" }
            deliver != null
        }
        Robolectric.buildService(ForwardingService::class.java, deliver).create().startCommand(0, 1)
        compose.waitUntil(10_000) { log().singleOrNull()?.status == LogStatus.SENT }
        compose.activityRule.scenario.recreate()
        compose.onNodeWithText("You have used 1 of this month's relayed messages.", substring = true).assertExists()
        compose.onNodeWithText("Go Premium").performClick()
        compose.waitUntil(5_000) { exists("paywall_restore") }
        compose.onNodeWithTag("paywall_reason").assertTextEquals("This month's relay quota of the free plan has been used up.")
    }
    private fun log() = runBlocking { AppContainer.get(app).database.logDao().searchLog(null, "").first() }

    private fun posted(pkg: String, title: String, text: String, category: String?): StatusBarNotification {
        val notification = Notification.Builder(app, "n").setSmallIcon(android.R.drawable.stat_notify_chat)
            .setContentTitle(title).setContentText(text).setCategory(category).build()
        return StatusBarNotification(pkg, pkg, 1, null, 0, 0, notification, Process.myUserHandle(), null, System.currentTimeMillis())
    }
}
