package dev.trei.priviria

import android.Manifest
import android.app.Activity
import android.net.Uri
import androidx.compose.ui.test.assertTextContains
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import com.revenuecat.purchases.Purchases
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import android.app.Application
import android.content.Context
import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.assertIsOff
import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.SemanticsMatcher
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.delivery2.AppContainer
import dev.trei.priviria.domain.Destination
import dev.trei.priviria.domain.ForwardingRule
import dev.trei.priviria.domain.LogStatus
import dev.trei.priviria.domain.RulesCodec
import dev.trei.priviria.domain.RulesExport
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import androidx.compose.ui.test.assertTextEquals
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import stubs.server.AppServer

/** Settings from the app's start: MainActivity against a local AppServer, as StartTest starts it. */
@RunWith(AndroidJUnit4::class)
class SettingsTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val server = AppServer()
    private val prefs get() = app.getSharedPreferences("priviria_settings", Context.MODE_PRIVATE)

    @get:Rule(order = 0) val setUp = AppStart(server)

    @get:Rule(order = 1) val compose = createAndroidComposeRule<MainActivity>()

    private val settingsList get() = compose.onNode(hasScrollAction() and hasTestTag("dashboard").not())

    private fun scrollTo(matcher: SemanticsMatcher): SemanticsNodeInteraction {
        settingsList.performScrollToNode(matcher)
        return compose.onNode(matcher)
    }

    /**
     * Open settings from the dashboard; pause (an SMS is then skipped as paused), theme, retention, export and import
     * through the document pickers, a PIN with one mismatch (the next start is locked) and its removal; delete all data
     * back to onboarding.
     */
    @Test fun settingsPausesSetsThemeRetentionBackupAndAppLockAndDeletesAllData() {
        openSettings()
        compose.onNodeWithText("2026.11.22").assertExists()

        scrollTo(hasTestTag("settings_pause")).assertIsOff().performClick()
        assertTrue(prefs.getBoolean("paused", false))
        receiveSms("+15551234567", "Hello there")
        val row = waitFor { runBlocking { AppContainer.get(app).database.logDao().searchLog(null, "").first() }.singleOrNull() }
        assertEquals(LogStatus.SKIPPED, row.status)
        assertEquals("PAUSED", row.reason)

        scrollTo(hasText("Night mode")).performClick()
        assertEquals("DARK", prefs.getString("themeMode", null))
        scrollTo(hasTestTag("retention_days")).performSemanticsAction(SemanticsActions.SetProgress) { it(120f) }
        assertEquals(90, prefs.getInt("retentionDays", 0))
        compose.onNodeWithTag("retention_value").assertExists()

        // Export with secrets to the file the user picks, then import it: one more rule, switched off.
        Purchases.grantForTest("premium")
        scrollTo(hasTestTag("export_secrets")).performClick()
        val file = document("rules.json")
        answerPicker(Intent.ACTION_CREATE_DOCUMENT, file.uri) { scrollTo(hasText("Export rules")).performClick() }
        compose.onNodeWithText("Rules exported").assertExists()
        assertTrue(file.text, file.text.contains("https://hooks.example/in"))
        answerPicker(Intent.ACTION_OPEN_DOCUMENT, file.uri) { scrollTo(hasText("Import rules")).performClick() }
        waitFor { runBlocking { AppContainer.get(app).settingsRepo.loadRules() }.takeIf { it.size == 2 } }
        compose.onNodeWithTag("backup_status").assertTextContains("(1)", substring = true)
        assertEquals(listOf(true, false), runBlocking { AppContainer.get(app).settingsRepo.loadRules() }.sortedBy { it.id }.map { it.enabled })

        // Set a PIN: a confirmation that differs is the harmless mistake, then the same PIN twice.
        scrollTo(hasText("Set up an app lock")).performClick()
        compose.onNodeWithTag("pin_field").performTextInput("4826")
        compose.onNodeWithTag("pin_confirm_field").performTextInput("4827")
        compose.onNodeWithText("The PINs do not match.").assertExists()
        compose.onNodeWithText("Save").assertIsNotEnabled()
        compose.onNodeWithTag("pin_confirm_field").performTextClearance()
        compose.onNodeWithTag("pin_confirm_field").performTextInput("4826")
        compose.onNodeWithText("Save").performClick()
        scrollTo(hasText("Change the app's PIN")).assertExists()

        // Back on the dashboard the switch shows the stored pause; it resumes forwarding.
        scrollTo(hasText("Back")).performClick()
        compose.onNodeWithTag("pause_all").assertIsOn().performClick()
        assertFalse(prefs.getBoolean("paused", true))

        // The next start is locked; unlocked, settings turns the lock off.
        compose.activityRule.scenario.recreate()
        compose.onNodeWithTag("lock_pin").performTextInput("4826")
        compose.onNodeWithTag("lock_unlock").performClick()
        compose.onNodeWithTag("open_settings").performClick()
        scrollTo(hasText("Turn off app lock")).performClick()
        assertFalse(compose.activity.deps.isAppLockSet())
        scrollTo(hasTestTag("delete_data")).performClick()
        compose.onNodeWithTag("delete_confirm").performClick()
        compose.waitUntil(10_000) { runCatching { compose.onNodeWithText("Forward what matters").assertExists() }.isSuccess }
        assertFalse(prefs.getBoolean("onboarded", false))
    }

    /** A document the picker's provider holds, as Robolectric's content resolver serves it: written and read as bytes. */
    private class Document(val uri: Uri) {
        val bytes = ByteArrayOutputStream()
        val text get() = bytes.toString(Charsets.UTF_8)
    }

    private fun document(name: String) = Document(Uri.parse("content://com.android.providers.downloads.documents/document/$name")).also { doc ->
        val resolver = shadowOf(app.contentResolver)
        resolver.registerOutputStreamSupplier(doc.uri) { doc.bytes.reset(); doc.bytes }
        resolver.registerInputStreamSupplier(doc.uri) { ByteArrayInputStream(doc.bytes.toByteArray()) }
    }

    /** On the free plan export opens the paywall; with premium and the secrets switch off the file has no secret. */
    @Test fun exportIsPremiumAndLeavesSecretsOutUnlessAsked() {
        openSettings()
        scrollTo(hasText("Export rules")).performClick()
        compose.onNodeWithTag("paywall_reason").assertTextEquals("This feature is part of Premium.")
        assertEquals(null, shadowOf(compose.activity).nextStartedActivityForResult)
        compose.onNode(hasScrollAction()).performScrollToNode(hasTestTag("paywall_back"))
        compose.onNodeWithTag("paywall_back").performClick()
        Purchases.grantForTest("premium")
        val file = document("rules.json")
        answerPicker(Intent.ACTION_CREATE_DOCUMENT, file.uri) { scrollTo(hasText("Export rules")).performClick() }
        val export = RulesCodec.decode(file.text, RulesExport.serializer())
        assertFalse(export.includesSecrets)
        assertEquals(Destination.Webhook("w", ""), export.rules.single().destinations.single())
    }

    /** A file that is not a rules export is refused whole: the card says so and no rule is added. */
    @Test fun importOfAFileThatIsNotARulesExportIsRefused() {
        openSettings()
        Purchases.grantForTest("premium")
        val file = document("notes.txt").apply { bytes.write("{\"format\":\"notes\",\"version\":1,\"includesSecrets\":false,\"rules\":[]}".toByteArray()) }
        answerPicker(Intent.ACTION_OPEN_DOCUMENT, file.uri) { scrollTo(hasText("Import rules")).performClick() }
        waitFor { runCatching { compose.onNodeWithText("The file is not a rules export, so it was not read.").assertExists() }.getOrNull() }
        assertEquals(1, runBlocking { AppContainer.get(app).settingsRepo.loadRules() }.size)
    }

    /** Privacy and terms open their pages from onboarding and settings; support opens its chat; the premium card opens the paywall. */
    @Test fun legalSupportAndPremiumLinksOpenTheirPages() {
        compose.onNodeWithTag("onboarding_privacy").performClick()
        assertEquals("https://app.example/privacy-direct", startedPage())
        compose.onNodeWithTag("onboarding_terms").performClick()
        assertEquals("https://app.example/terms-direct", startedPage())
        openSettings()
        scrollTo(hasText("Privacy policy")).performClick()
        assertEquals("https://app.example/privacy-direct", startedPage())
        scrollTo(hasText("Terms of service")).performClick()
        assertEquals("https://app.example/terms-direct", startedPage())
        scrollTo(hasText("Contact us")).performClick()
        assertEquals("whatsapp://send?phone=+10000000000&text=", startedPage())
        // The user's own look at the plans: the paywall gives no reason.
        scrollTo(hasTestTag("settings_go_premium")).performClick()
        compose.onNodeWithTag("paywall").assertExists()
        compose.onNodeWithTag("paywall_reason").assertDoesNotExist()
    }

    private fun startedPage(): String? = shadowOf(compose.activity).nextStartedActivity?.dataString

    /** The dashboard of a second start with one rule, then settings through its entry. */
    private fun openSettings() {
        prefs.edit().putBoolean("onboarded", true).commit()
        runBlocking { AppContainer.get(app).settingsRepo.save(ForwardingRule(name = "Bank", enabled = true, destinations = listOf(Destination.Webhook("w", "https://hooks.example/in")))) }
        compose.activityRule.scenario.recreate()
        compose.onNodeWithTag("open_settings").performClick()
    }

    /** Does [open], which starts the system's document picker for [action], and answers it with [uri]. */
    private fun answerPicker(action: String, uri: Uri, open: () -> Unit) {
        open()
        val shadow = shadowOf(compose.activity)
        val started = shadow.nextStartedActivityForResult
        assertEquals(action, started.intent.action)
        shadow.receiveResult(started.intent, Activity.RESULT_OK, Intent().setData(uri))
        compose.waitForIdle()
    }

    private fun receiveSms(sender: String, body: String) {
        shadowOf(app).grantPermissions(Manifest.permission.RECEIVE_SMS)
        dev.trei.priviria.receiveSms(app, sender, body)
    }

    private fun <T : Any> waitFor(what: () -> T?): T {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            ShadowLooper.idleMainLooper()
            what()?.let { return it }
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
        }
    }
}
