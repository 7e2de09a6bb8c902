package dev.trei.priviria

import android.app.Application
import android.content.Context
import android.telephony.SmsManager
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.assertTextEquals
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import dev.trei.priviria.sms.ForwardingService
import app.delivery2.AppContainer
import dev.trei.priviria.domain.Destination
import dev.trei.priviria.domain.ForwardingRule
import dev.trei.priviria.domain.OtpMode
import dev.trei.priviria.domain.SourceType
import com.revenuecat.purchases.Purchases
import android.provider.Settings
import androidx.compose.ui.test.assertIsSelected
import androidx.compose.ui.test.assertIsOn
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowSmsManager
import org.robolectric.shadows.ShadowToast
import stubs.server.AppServer

/** The rule editor from the dashboard, as the app starts it: new rule, save path, edit, test, system back. */
@RunWith(AndroidJUnit4::class)
@Config(shadows = [RuleEditorTest.GsmSmsManager::class])
class RuleEditorTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val server = AppServer()

    /** The app's start set up, with onboarding done. */
    @get:Rule(order = 0) val setUp = object : AppStart(server) {
        override fun before() {
            super.before()
            app.getSharedPreferences("priviria_settings", Context.MODE_PRIVATE).edit().putBoolean("onboarded", true).commit()
        }
    }

    @get:Rule(order = 1) val compose = createAndroidComposeRule<MainActivity>()

    private fun rules(): List<ForwardingRule> = runBlocking { AppContainer.get(app).settingsRepo.loadRules() }

    /** An editor field, scrolled to. */
    private fun field(tag: String): SemanticsNodeInteraction {
        compose.onNodeWithTag("rule_editor").performScrollToNode(hasTestTag(tag))
        return compose.onNodeWithTag(tag)
    }

    private fun type(tag: String, text: String) = field(tag).run { performTextClearance(); performTextInput(text) }

    private fun shown(tag: String) = compose.onAllNodesWithTag(tag).fetchSemanticsNodes().isNotEmpty()

    @Test fun aNewRuleSavedFromTheEditorForwardsAnSmsAndEditChangesIt() {
        shadowOf(app).grantPermissions("android.permission.RECEIVE_SMS", "android.permission.SEND_SMS", "android.permission.POST_NOTIFICATIONS")
        compose.onNodeWithTag("dashboard").performScrollToNode(hasText("New rule"))
        compose.onNodeWithText("New rule").performClick()
        type("rule_name", "Bank")
        type("keywords_include", "invoice")
        // A bad regex is listed and keeps save off until it is mended.
        type("body_regex", "([")
        field("problem_INVALID_REGEX").assertExists()
        field("save_rule").assertIsNotEnabled()
        field("body_regex").performTextClearance()
        type("sms_number", "+15550001111")
        field("add_sms").performClick()
        assertEquals(false, shown("problem_INVALID_REGEX") || shown("problem_NO_DESTINATION"))
        field("save_rule").assertIsEnabled().performClick()
        // The scam warning comes once; the permissions are granted, so the rule is saved.
        compose.onNodeWithTag("scam_warning_agree").performClick()
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Bank").fetchSemanticsNodes().isNotEmpty() }
        val rule = rules().single()
        assertEquals(listOf("invoice"), rule.filters.keywordsInclude.toList())

        receiveSms("+15551234567", "Your invoice is ready")
        val intent = waitFor { shadowOf(app).nextStartedService?.takeIf { it.action == "dev.trei.priviria.DELIVER" } }
        Robolectric.buildService(ForwardingService::class.java, intent).create().startCommand(0, 1)
        val sms = waitFor { shadowOf(app.getSystemService(SmsManager::class.java)).lastSentMultipartTextMessageParams }
        assertEquals("+15550001111", sms.destinationAddress)
        assertEquals("From: +15551234567\nYour invoice is ready", sms.parts.joinToString(""))

        // Edit opens the stored rule; the save replaces it, with no second scam warning.
        compose.onNodeWithTag("dashboard").performScrollToNode(hasText("Edit"))
        compose.onNodeWithText("Edit").performClick()
        type("rule_name", "Bank alerts")
        field("save_rule").performClick()
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Bank alerts").fetchSemanticsNodes().isNotEmpty() }
        assertEquals(listOf(rule.id to "Bank alerts"), rules().map { it.id to it.name })

        // System back from Receive returns to the dashboard; on the dashboard no callback takes it, so the system's back leaves the app.
        compose.onNodeWithTag("dashboard").performScrollToNode(hasTestTag("open_receive"))
        compose.onNodeWithTag("open_receive").performClick()
        compose.onNodeWithTag("receive_start").assertExists()
        compose.activity.onBackPressedDispatcher.onBackPressed()
        compose.waitUntil(5_000) { shown("dashboard") }
        assertFalse(compose.activity.onBackPressedDispatcher.hasEnabledCallbacks())
    }

    /**
     * Test on a rule's card and on a destination in the editor: a sample through the destination's sender, and its
     * outcome (a failure in the history's words). At phone width the destination's buttons sit under its address.
     */
    @Config(qualifiers = "w360dp")
    @Test fun testOnTheCardAndInTheEditorSendsASampleAndShowsTheOutcome() {
        shadowOf(app).grantPermissions("android.permission.SEND_SMS")
        // The webhook's address has no server behind it.
        val destinations = listOf(Destination.Sms("s1", "+15550001111"), Destination.Webhook("w1", "https://127.0.0.1:1/in"))
        runBlocking { AppContainer.get(app).settingsRepo.save(ForwardingRule(name = "Bank", enabled = true, destinations = destinations)) }
        compose.activityRule.scenario.recreate()
        val id = rules().single().id
        compose.onNodeWithTag("dashboard").performScrollToNode(hasTestTag("rule_test_$id"))
        compose.onNodeWithTag("rule_test_$id").performClick()
        assertEquals("Test sent. Check the destination.\nNo network connection.", waitFor { ShadowToast.getTextOfLatestToast() })
        val sms = shadowOf(app.getSystemService(SmsManager::class.java)).lastSentMultipartTextMessageParams
        assertEquals("+15550001111", sms.destinationAddress)

        compose.onNodeWithTag("dashboard").performScrollToNode(hasText("Edit"))
        compose.onNodeWithText("Edit").performClick()
        field("destination_test_s1").performClick()
        compose.waitUntil(10_000) { shown("test_result_s1") && compose.onAllNodesWithText("Test sent. Check the destination.").fetchSemanticsNodes().isNotEmpty() }
        // The destination's buttons take their own row under its address, not the address's width.
        assertTrue(field("destination_test_s1").fetchSemanticsNode().boundsInRoot.top >= field("destination_address_s1").fetchSemanticsNode().boundsInRoot.bottom)
    }

    /** A new rule from the empty dashboard, named [name], forwarding by SMS to a number; the editor stays open. */
    private fun newSmsRule(name: String) {
        compose.onNodeWithTag("dashboard").performScrollToNode(hasText("New rule"))
        compose.onNodeWithText("New rule").performClick()
        type("rule_name", name)
        type("sms_number", "+15550001111")
        field("add_sms").performClick()
    }

    /** A free user's regex is a premium feature (its hint says so): save opens the paywall, which says why, and nothing is stored. */
    @Test fun aPremiumFeatureOnTheFreePlanOpensThePaywallInsteadOfSaving() {
        newSmsRule("Bank")
        type("body_regex", "^Bank")
        compose.onNodeWithTag("rule_editor").performScrollToNode(hasText("This feature is part of Premium. Upgrade to use it in your rules now."))
        field("save_rule").performClick()
        compose.onNodeWithTag("paywall_reason").assertTextEquals("This feature is part of Premium.")
        assertEquals(emptyList<ForwardingRule>(), rules())
    }

    /**
     * The OTP mode asks for its warning (declined: back to Block; agreed: acknowledged), a notifications source goes
     * through the notification disclosure and the listener settings, and the scam warning comes before the save.
     */
    @Test fun theOtpWarningTheNotificationDisclosureAndAccessAndTheScamWarningLeadToTheSave() {
        shadowOf(app).grantPermissions("android.permission.RECEIVE_SMS", "android.permission.SEND_SMS", "android.permission.POST_NOTIFICATIONS")
        Purchases.grantForTest("premium")
        newSmsRule("Codes")
        field("otp_ALLOW").performClick()
        compose.onNodeWithTag("otp_warning_decline").performClick()
        field("otp_BLOCK").assertIsSelected()
        field("otp_ALLOW").performClick()
        compose.onNodeWithTag("otp_warning_agree").performClick()
        field("otp_ALLOW").assertIsSelected()
        assertFalse(shown("problem_OTP_NOT_ACKNOWLEDGED"))
        field("source_NOTIFICATION").performClick()
        // Declining the disclosure goes on to the scam warning; declining that keeps the rule unsaved in the editor.
        field("save_rule").performClick()
        compose.onNodeWithTag("notification_disclosure_decline").performClick()
        compose.onNodeWithTag("scam_warning_decline").performClick()
        assertEquals(emptyList<ForwardingRule>(), rules())
        field("save_rule").performClick()
        compose.onNodeWithTag("notification_disclosure_agree").performClick()
        compose.onNodeWithTag("notification_access_agree").performClick()
        assertEquals(Settings.ACTION_NOTIFICATION_LISTENER_DETAIL_SETTINGS, shadowOf(app).nextStartedActivity.action)
        compose.onNodeWithTag("scam_warning_agree").performClick()
        val rule = waitFor { rules().singleOrNull() }
        assertEquals(setOf(SourceType.SMS, SourceType.NOTIFICATION) to OtpMode.ALLOW, rule.sources to rule.filters.otpMode)
        assertTrue(rule.filters.otpRiskAcknowledged)

        // With Premium, New rule after the cards makes a second rule.
        compose.onNodeWithTag("dashboard").performScrollToNode(hasTestTag("new_rule"))
        compose.onNodeWithTag("new_rule").performClick()
        type("rule_name", "Second")
        type("sms_number", "+15550002222")
        field("add_sms").performClick()
        field("save_rule").performClick()
        waitFor { rules().takeIf { it.size == 2 } }
    }

    /** SMS permissions denied at the save: the rule is stored all the same, and the dashboard shows again. */
    @Test fun aDeniedSmsPermissionStillSavesTheRule() {
        newSmsRule("Bank")
        field("save_rule").performClick()
        compose.onNodeWithTag("scam_warning_agree").performClick()
        val request = shadowOf(compose.activity).lastRequestedPermission
        assertTrue("android.permission.RECEIVE_SMS" in request.requestedPermissions)
        compose.activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(request.requestedPermissions.size) { -1 })
        assertEquals("Bank", waitFor { rules().singleOrNull() }.name)
        compose.onNodeWithTag("dashboard").assertExists()
    }

    /** Unknown senders only needs contacts: their screen asks for the permission, then the rule is saved. */
    @Test fun unknownSendersOnlyAsksForContactsBeforeTheSave() {
        shadowOf(app).grantPermissions("android.permission.RECEIVE_SMS", "android.permission.SEND_SMS", "android.permission.POST_NOTIFICATIONS")
        newSmsRule("Strangers")
        field("unknown_senders_only").performClick()
        field("save_rule").performClick()
        compose.onNodeWithTag("scam_warning_agree").performClick()
        compose.onNodeWithTag("contacts_access_agree").performClick()
        val request = shadowOf(compose.activity).lastRequestedPermission
        assertEquals(listOf("android.permission.READ_CONTACTS"), request.requestedPermissions.toList())
        compose.activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(0))
        assertTrue(waitFor { rules().singleOrNull() }.filters.unknownSendersOnly)
    }

    /** The dashboard's switch turns a rule on through the save path (the scam warning first), or past the free-rule limit opens the paywall. */
    @Test fun theDashboardSwitchTurnsARuleOnThroughTheSavePathOrPastTheFreeLimitOpensThePaywall() {
        shadowOf(app).grantPermissions("android.permission.RECEIVE_SMS", "android.permission.SEND_SMS", "android.permission.POST_NOTIFICATIONS")
        val repo = AppContainer.get(app).settingsRepo
        val sms = listOf(Destination.Sms("s1", "+15550001111"))
        val first = runBlocking { repo.save(ForwardingRule(name = "First", enabled = false, destinations = sms)) }
        compose.activityRule.scenario.recreate()
        compose.onNodeWithTag("dashboard").performScrollToNode(hasTestTag("rule_switch_$first"))
        compose.onNodeWithTag("rule_switch_$first").performClick()
        compose.onNodeWithTag("scam_warning_agree").performClick()
        // The free plan keeps one rule running: a second one switched on opens the paywall and stays off.
        val second = runBlocking { repo.save(ForwardingRule(name = "Second", enabled = false, destinations = sms)) }
        compose.waitUntil(10_000) { runCatching { compose.onNodeWithTag("rule_switch_$first").assertIsOn() }.isSuccess }
        compose.waitUntil(10_000) { runCatching { compose.onNodeWithTag("dashboard").performScrollToNode(hasTestTag("rule_switch_$second")) }.isSuccess }
        compose.onNodeWithTag("rule_switch_$second").performClick()
        compose.onNodeWithTag("paywall").assertExists()
        assertFalse(rules().single { it.id == second }.enabled)
        // New rule after the cards: the free plan's limit is reached, so the paywall says so.
        compose.onNode(hasScrollAction()).performScrollToNode(hasTestTag("paywall_back"))
        compose.onNodeWithTag("paywall_back").performClick()
        compose.onNodeWithTag("dashboard").performScrollToNode(hasTestTag("new_rule"))
        compose.onNodeWithTag("new_rule").performClick()
        compose.onNodeWithTag("paywall_reason").assertTextEquals("The free plan allows one rule. Premium has no rule limit.")
    }

    /** System back with a rule pending: on the notification disclosure it goes on to the scam warning, there it saves the rule. */
    @Test fun systemBackOnTheSavePathsScreensResumesThePendingRule() {
        Purchases.grantForTest("premium")
        newSmsRule("Apps")
        field("source_NOTIFICATION").performClick()
        field("save_rule").performClick()
        compose.onNodeWithTag("notification_disclosure").assertExists()
        compose.activity.onBackPressedDispatcher.onBackPressed()
        compose.onNodeWithTag("scam_warning").assertExists()
        compose.activity.onBackPressedDispatcher.onBackPressed()
        assertEquals("Apps", waitFor { rules().singleOrNull() }.name)
        compose.onNodeWithTag("dashboard").assertExists()
    }

    private fun receiveSms(sender: String, body: String) = dev.trei.priviria.receiveSms(app, sender, body)

    private fun <T : Any> waitFor(what: () -> T?): T {
        var found: T? = null
        // The main looper runs between the checks, for what the app posts to it.
        compose.waitUntil(10_000) { ShadowLooper.idleMainLooper(); what().also { found = it } != null }
        return found!!
    }

    /** Robolectric's SmsManager shadow; SDK 35 has no SMS service behind divideMessage, so it splits as a GSM-7 phone does. */
    @Implements(SmsManager::class)
    class GsmSmsManager : ShadowSmsManager() {
        @Implementation
        fun divideMessage(text: String): ArrayList<String> = ArrayList(if (text.length <= 160) listOf(text) else text.chunked(153))
    }
}
