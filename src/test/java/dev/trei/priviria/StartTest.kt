package dev.trei.priviria

import android.app.Application
import android.content.ClipboardManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.hardware.biometrics.BiometricManager
import android.view.View
import android.view.ViewGroup
import android.content.Context
import androidx.compose.ui.test.assertIsOff
import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.test.assertTextEquals
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.printToString
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.crash.CrashHandler
import app.ads2.InboxMessageEntity
import app.crash.CrashReporter
import app.delivery2.AppContainer
import app.delivery2.MessageUtils
import dev.trei.priviria.data.AppDatabase
import dev.trei.priviria.domain.Destination
import dev.trei.priviria.domain.ForwardingRule
import dev.trei.priviria.domain.IncomingMessage
import dev.trei.priviria.domain.LogStatus
import dev.trei.priviria.domain.PermanentFailure
import dev.trei.priviria.domain.SourceType
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadows.ShadowBiometricPrompt
import org.robolectric.shadows.ShadowLog
import java.io.File
import stubs.server.AppServer
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.room.Room
import api.Credentials
import api.Ok
import api.RegistrationInfo
import app.network.SecretStore
import app.pair.PairRepositoryImpl
import dev.trei.priviria.net.NetworkClient
import okhttp3.OkHttpClient
import storage.CredentialStore

/**
 * The app's own start: PriviRiaApp, then MainActivity against a local AppServer. The README's start command runs
 * [firstStartShowsOnboarding], which prints what the first screen shows.
 */
@RunWith(AndroidJUnit4::class)
class StartTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val server = AppServer()

    @get:Rule(order = 0) val setUp = AppStart(server)

    @get:Rule(order = 1) val compose = createAndroidComposeRule<MainActivity>()

    private fun registered() = AppContainer.get(app).encryptedPrefs.loadCredentials()?.let { server.isRegistered(it.deviceId) } == true

    @Test fun firstStartShowsOnboarding() {
        println(compose.onRoot().printToString())
        // Robolectric draws real pixels only in its native graphics mode (x86-64 Linux, macOS, Windows), which the
        // start command turns on with -Drobolectric.graphicsMode=NATIVE.
        if (System.getProperty("robolectric.graphicsMode") == "NATIVE") {
            val view = compose.activity.window.decorView
            val shot = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888).also { view.draw(Canvas(it)) }
            File("target/first-screen.png").outputStream().use { shot.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        compose.onNodeWithText("Forward what matters").assertExists()
        // PriviRiaApp, named in the manifest, installed crash reporting first.
        assertTrue(Thread.getDefaultUncaughtExceptionHandler() is CrashHandler && CrashReporter.reporter != null)
        // The start-up work waits for the end of onboarding: no registration yet.
        assertFalse(registered())
    }

    @Test fun onboardingAndDisclosureLandOnTheDashboardAndStartTheApp() {
        server.setConfig("limits.freeRules", JsonPrimitive(7))
        compose.onNodeWithText("Accept & continue").performClick()
        // Declining the disclosure goes back to onboarding.
        compose.onNodeWithTag("disclosure_decline").performClick()
        compose.onNodeWithText("Forward what matters").assertExists()
        compose.onNodeWithText("Accept & continue").performClick()
        compose.onNodeWithTag("disclosure_agree").performClick()
        compose.onNodeWithTag("dashboard").assertExists()
        assertTrue(app.getSharedPreferences("priviria_settings", Context.MODE_PRIVATE).getBoolean("onboarded", false))
        // The start-up work: registration with the server, then its remote config.
        compose.waitUntil(10_000) { registered() && AppContainer.get(app).remoteConfigStore.config.value.limits.freeRules == 7 }
    }

    /** After onboarding and a rule saved through the repository, the activity starts again. */
    @Test fun secondStartOpensTheDashboardWhereARuleSwitchDisablesIt() {
        app.getSharedPreferences("priviria_settings", Context.MODE_PRIVATE).edit().putBoolean("onboarded", true).commit()
        runBlocking { AppContainer.get(app).settingsRepo.save(ForwardingRule(name = "Bank", enabled = true, destinations = listOf(Destination.Webhook("w", "https://hooks.example/in")))) }
        compose.activityRule.scenario.recreate()
        compose.onNodeWithTag("dashboard").performScrollToNode(hasText("Bank"))
        val id = runBlocking { AppContainer.get(app).settingsRepo.loadRules().single().id }
        // Its destination is ready: no warning, and the card offers a test.
        compose.onNodeWithText("Add a destination to start forwarding now").assertDoesNotExist()
        compose.onNodeWithTag("rule_test_$id").assertExists()
        compose.onNodeWithTag("rule_switch_$id").assertIsOn().performClick()
        compose.waitUntil(5_000) { runBlocking { !AppContainer.get(app).settingsRepo.loadRules().single().enabled } }
        // The list shows the stored rule once Room's invalidation reaches the flow.
        compose.waitUntil(5_000) { runCatching { compose.onNodeWithTag("rule_switch_$id").assertIsOff() }.isSuccess }
    }

    /** The start-up work of a second start syncs the forwarding service, which an active rule starts. */
    @Test fun startUpWorkStartsTheForwardingServiceForAnActiveRule() {
        app.getSharedPreferences("priviria_settings", Context.MODE_PRIVATE).edit().putBoolean("onboarded", true).commit()
        shadowOf(app).grantPermissions("android.permission.RECEIVE_SMS")
        runBlocking { AppContainer.get(app).settingsRepo.save(ForwardingRule(name = "Bank", enabled = true)) }
        compose.activityRule.scenario.recreate()
        compose.waitUntil(10_000) { shadowOf(app).nextStartedService?.action == "dev.trei.priviria.SYNC" }
    }

    /** Messages of a paired phone, stored as the inbox fetch stores them, in the inbox the dashboard opens; an OTP's code is copied. */
    @Test fun theInboxShowsPairedMessagesAndCopiesTheCodeOfAnOtp() {
        app.getSharedPreferences("priviria_settings", Context.MODE_PRIVATE).edit().putBoolean("onboarded", true).commit()
        val now = System.currentTimeMillis()
        runBlocking {
            for ((id, body) in listOf("m1" to "Your verification code is 482913", "m2" to "Lunch at noon?")) {
                AppContainer.get(app).database.pairedDeviceDao().insertInboxAtomic(
                    InboxMessageEntity(id, "p1", "Work phone", "sms", "+15551234567", null, body, now, null, null, now),
                )
            }
        }
        compose.activityRule.scenario.recreate()
        compose.onNodeWithTag("open_receive").performClick()
        compose.onNodeWithTag("open_inbox").performClick()
        compose.waitUntil(5_000) { compose.onAllNodesWithText("Lunch at noon?").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Your verification code is 482913").assertExists()
        // Only the OTP has a code box.
        compose.onNodeWithTag("otp_code").assertTextEquals("482913")
        compose.onNodeWithTag("otp_copy").performClick()
        val clip = app.getSystemService(ClipboardManager::class.java)!!.primaryClip!!
        assertEquals("482913", clip.getItemAt(0).text)
        assertTrue(clip.description.extras.getBoolean("android.content.extra.IS_SENSITIVE"))
    }

    /** The receive screen: an invite's code and fingerprint, a second phone claims it, the confirmed pair is listed and removed. */
    @Config(qualifiers = "h1600dp")
    @Test fun receiveShowsAnInviteConfirmsTheClaimingPhoneAndRemovesThePair() {
        app.getSharedPreferences("priviria_settings", Context.MODE_PRIVATE).edit().putBoolean("onboarded", true).commit()
        compose.activityRule.scenario.recreate()
        compose.onNodeWithTag("open_receive").performClick()
        compose.onNodeWithTag("receive_start").performClick()
        fun shown(tag: String) = compose.onAllNodesWithTag(tag).fetchSemanticsNodes().isNotEmpty()
        compose.waitUntil(10_000) { shown("receive_code") }
        fun text(tag: String) = compose.onNodeWithTag(tag).fetchSemanticsNode().config[SemanticsProperties.Text].single().text
        // The code the server issued and this phone's fingerprint, which the sender's claim checks.
        val code = text("receive_code")
        val fingerprint = text("receive_fingerprint")
        compose.onNodeWithTag("receive_qr").assertExists()
        compose.onNodeWithText("Waiting for the other phone", substring = true).assertExists()
        // The sender: a second phone with its own database, secrets and server identity.
        val prefs = app.getSharedPreferences("sender", Context.MODE_PRIVATE)
        val credentials = object : CredentialStore {
            override val prefs get() = prefs
            override fun getCredentials() = prefs.getString("id", null)?.let { Credentials(it, prefs.getString("secret", null)!!) }
            override fun commit(credentials: Credentials) { prefs.edit().putString("id", credentials.deviceId).putString("secret", credentials.secret).commit() }
        }
        val sender = PairRepositoryImpl(Room.inMemoryDatabaseBuilder(app, AppDatabase::class.java).build().pairedDeviceDao(), SecretStore("pair.sender"),
            NetworkClient(OkHttpClient(), credentials, { RegistrationInfo(fcmToken = null) }, { _, _ -> }), { "sender phone" })
        val claimed = runBlocking { (sender.claimPair(code, fingerprint) as Ok).value!! }
        compose.waitUntil(10_000) { shown("pair_confirm") }
        compose.onNodeWithTag("pair_safety").assertTextEquals(claimed.safetyNumber)
        compose.onNodeWithText("Waiting for the other phone", substring = true).assertDoesNotExist()
        compose.onNodeWithTag("pair_confirm").performClick()
        compose.waitUntil(10_000) { shown("receive_paired") }
        compose.waitUntil(10_000) { shown("pair_${claimed.pairId}") }
        compose.onNodeWithTag("pair_${claimed.pairId}").assertTextEquals("sender phone")
        compose.onNodeWithTag("remove_${claimed.pairId}").performClick()
        compose.waitUntil(10_000) { !shown("pair_${claimed.pairId}") && !shown("receive_paired") }
    }

    /** The history, opened from the dashboard, over entries the engine logged: search, status filter, copy, retry. */
    @Config(qualifiers = "h1600dp")
    @Test fun historyShowsLoggedMessagesAndSearchesFiltersCopiesAndRetries() {
        app.getSharedPreferences("priviria_settings", Context.MODE_PRIVATE).edit().putBoolean("onboarded", true).commit()
        val engine = AppContainer.get(app).orchestrator
        val failed = runBlocking {
            AppContainer.get(app).settingsRepo.save(ForwardingRule(name = "Bank", enabled = true, destinations = listOf(Destination.Webhook("w", "https://hooks.example/in"))))
            val now = System.currentTimeMillis()
            val ids = listOf("Sale 50% off", "50 percent back", "Parcel at the depot").map { body ->
                engine.fanOut(IncomingMessage(SourceType.SMS, "+15551234567", body, now), MessageUtils.createTimeInfo(app, now), false).single()
            }
            engine.handleOutcome(ids[2], PermanentFailure("WEBHOOK_404", false))
            // A code, which the rule's OTP setting blocks: skipped.
            engine.fanOut(IncomingMessage(SourceType.SMS, "+15551234567", "Your verification code is 482913", now), MessageUtils.createTimeInfo(app, now), false)
            ids[2]
        }
        compose.activityRule.scenario.recreate()
        compose.onNodeWithText("History").performClick()
        fun shown(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()
        compose.waitUntil(5_000) { shown("Sale 50% off") && shown("50 percent back") && shown("Parcel at the depot") }
        // The skipped row says why, the failed one what failed.
        compose.onNodeWithText("Sensitive text found").assertExists()
        compose.onNodeWithText("The server answered with an error").assertExists()
        // The % of the query is no wildcard: "50 percent back" does not match.
        compose.onNodeWithTag("history_search").performTextInput("50%")
        compose.waitUntil(5_000) { !shown("50 percent back") && !shown("Parcel at the depot") }
        compose.onNodeWithText("Sale 50% off").assertExists()
        compose.onNodeWithTag("history_search").performTextClearance()
        compose.onNodeWithText("Failed").performScrollTo().performClick()
        compose.waitUntil(5_000) { !shown("Sale 50% off") && !shown("50 percent back") && shown("Parcel at the depot") }
        compose.onNodeWithTag("copy_$failed").performClick()
        assertEquals("Parcel at the depot", app.getSystemService(ClipboardManager::class.java)!!.primaryClip!!.getItemAt(0).text)
        // Retry puts the failed entry back to pending (so the Failed filter drops it) and schedules its delivery.
        compose.onNodeWithTag("retry_$failed").performClick()
        compose.waitUntil(5_000) { !shown("Parcel at the depot") }
        assertEquals(LogStatus.PENDING, runBlocking { AppContainer.get(app).database.logDao().getMessageById(failed)!!.status })
        compose.waitUntil(5_000) { WorkManager.getInstance(app).getWorkInfosForUniqueWork("delivery-$failed").get().singleOrNull()?.state == WorkInfo.State.ENQUEUED }
    }

    /** A PIN set through the app's setter locks the next start: a wrong PIN stays locked, the right one or biometrics open the dashboard. */
    @Test fun anAppLockStartsLockedAndOnlyTheRightPinOrBiometricsUnlock() {
        app.getSharedPreferences("priviria_settings", Context.MODE_PRIVATE).edit().putBoolean("onboarded", true).commit()
        compose.activity.deps.setAppLockPassword("4826")
        Shadow.extract<ShadowBiometricManager>(app.getSystemService(BiometricManager::class.java)).setCanAuthenticate(true)
        compose.activityRule.scenario.recreate()
        compose.onNodeWithText("Enter your PIN to unlock").assertExists()
        compose.onNodeWithTag("lock_pin").performTextInput("1111")
        compose.onNodeWithTag("lock_unlock").performClick()
        compose.onNodeWithText("Wrong PIN, try again").assertExists()
        compose.onNodeWithTag("dashboard").assertDoesNotExist()
        compose.onNodeWithTag("lock_pin").performTextInput("4826")
        compose.onNodeWithTag("lock_unlock").performClick()
        compose.onNodeWithTag("dashboard").assertExists()
        // The next start is locked again; the biometric prompt's success unlocks it.
        compose.activityRule.scenario.recreate()
        compose.onNodeWithTag("lock_biometric").performClick()
        compose.waitUntil(5_000) { ShadowBiometricPrompt.getCurrentPrompt() != null }
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        compose.onNodeWithTag("dashboard").assertExists()
    }

    /** Rules past the free limit show the free-plan banner; its upgrade opens the paywall for the rule limit, where a purchase does not complete and restore finds nothing. */
    @Config(qualifiers = "h1600dp")
    @Test fun theFreePlanBannerOpensThePaywallWhereBuyingAndRestoringLeaveTheFreePlan() {
        app.getSharedPreferences("priviria_settings", Context.MODE_PRIVATE).edit().putBoolean("onboarded", true).commit()
        runBlocking {
            for (name in listOf("Bank", "Shop")) AppContainer.get(app).settingsRepo.save(ForwardingRule(name = name, enabled = true, destinations = listOf(Destination.Webhook("w", "https://hooks.example/in"))))
        }
        compose.activityRule.scenario.recreate()
        compose.waitUntil(5_000) { compose.onAllNodesWithTag("free_plan_upgrade").fetchSemanticsNodes().isNotEmpty() }
        // With a free limit of one, one of the two rules is locked.
        compose.onNodeWithText("Free plan: rules locked past its limit: 1.", substring = true).assertExists()
        compose.onNodeWithTag("free_plan_upgrade").performClick()
        compose.waitUntil(5_000) { compose.onAllNodesWithTag("plan_price_ANNUAL").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithTag("plan_price_MONTHLY").assertTextEquals("$1.99 / month")
        compose.onNodeWithTag("paywall_reason").assertTextEquals("The free plan allows one rule. Premium has no rule limit.")
        compose.onNodeWithTag("plan_buy_MONTHLY").performClick()
        compose.waitUntil(5_000) { compose.onAllNodesWithText("The purchase did not complete. It was cancelled or the store had an error.").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithTag("paywall_restore").performClick()
        compose.waitUntil(5_000) { compose.onAllNodesWithText("No earlier purchase was found for the account of this app store.").fetchSemanticsNodes().isNotEmpty() }
        assertEquals(false, AppContainer.get(app).entitlementsHolder.isPremiumFlow.value)
    }

    /** On the free plan the history's banner slot loads the served banner unit; its no-fill brings the Meta fallback; premium empties the slot. */
    @Test fun freePlanBannerFallsBackOnNoFillAndPremiumRemovesIt() {
        server.setConfig("ads", buildJsonObject { put("enabled", true); put("unitId", "meta-unit"); put("bannerUnitId", "admob-banner") })
        app.getSharedPreferences("priviria_settings", Context.MODE_PRIVATE).edit().putBoolean("onboarded", true).commit()
        compose.activityRule.scenario.recreate()
        compose.onNodeWithText("History").performClick()
        fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
        fun adViews() = views(compose.activity.window.decorView).filter { it is com.google.android.gms.ads.AdView || it is com.facebook.ads.AdView }
        // The start-up consent answer shows the banner; the AdMob view finds no ad and the Meta placement takes the slot.
        compose.waitUntil(10_000) { adViews().any { it is com.facebook.ads.AdView } }
        assertEquals("meta-unit", adViews().filterIsInstance<com.facebook.ads.AdView>().single().placementId)
        assertEquals(1, adViews().count { it is com.google.android.gms.ads.AdView })
        assertTrue(ShadowLog.getLogsForTag("PriviRia").any { it.msg == "ad slot: shown" })
        AppContainer.get(app).entitlementsHolder.setPremiumActive(true)
        compose.waitUntil(5_000) { adViews().isEmpty() }
        compose.onNodeWithTag("ad_banner").assertDoesNotExist()
        assertTrue(ShadowLog.getLogsForTag("PriviRia").any { it.msg == "ad slot: premium" })
    }
}
