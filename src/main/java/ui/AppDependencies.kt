package ui

import android.Manifest
import android.content.ClipData
import android.content.ClipboardManager
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.PersistableBundle
import android.provider.Settings
import android.provider.Telephony
import android.widget.Toast
import androidx.biometric.BiometricManager
import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsIntent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.lifecycle.lifecycleScope
import com.journeyapps.barcodescanner.ScanOptions
import dev.trei.priviria.MainActivity
import dev.trei.priviria.R
import dev.trei.priviria.domain.Destination
import dev.trei.priviria.domain.ForwardingRule
import dev.trei.priviria.domain.LogStatus
import dev.trei.priviria.domain.SourceSettings
import dev.trei.priviria.domain.SourceType
import dev.trei.priviria.domain.TestFailed
import dev.trei.priviria.domain.TestRejected
import dev.trei.priviria.domain.TestResult
import java.security.MessageDigest
import java.security.SecureRandom
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ads.AdBanner
import app.analytics.AnalyticsEvents
import app.forwarder.support.DialerPackages
import app.forwarder.support.LaunchableApp
import app.forwarder.support.LaunchableAppComparator
import app.billing.BillingRepository
import app.ads2.AppLockCredentials
import app.ads2.PairDao
import app.ads2.SettingsObserver
import app.ads2.SettingsSource
import app.ads2.SettingsStore
import app.delivery2.AppContainer
import storage.LogDao
import app.rules.ForwardingRuleRepository
import app.common.StatusStore
import app.resources.strings.AppStrings
import app.ui.screens.AppChoice
import app.ui.screens.batterySteps
import app.ui.screens.phoneMakerOf
import dev.trei.priviria.domain.PhoneMaker
import org.jetbrains.compose.resources.StringResource

/** The app's dependencies, assembled in one place for the compose shell. */
class AppDependencies(
    repository: SettingsStore,
    val activity: MainActivity,
    val ruleRepository: ForwardingRuleRepository,
    val viewModel: AppContainer,
    val messageLogDao: LogDao,
    val inboxDao: PairDao,
    val remoteConfigHolder: BillingRepository,
) {

    val repository: SettingsStore = repository
    val settings: SettingsStore get() = repository
    val settingsStore: SettingsStore get() = repository
    val context: MainActivity get() = activity

    /** Shows the banner when ads may be shown, and reports why the slot stays empty otherwise. */
    @Composable
    fun showAdBanner() {
        val consent = activity.ads.consent.collectAsState().value
        val premium = viewModel.entitlementsHolder.isPremiumFlow.collectAsState().value
        // The ads config is read again only when the consent state changes.
        val adsConfig = remember(consent) {
            viewModel.remoteConfigStore.config.value.ads
        }
        // What the ad is waiting on, if anything.
        val noAdReason = when {
            premium -> "premium"
            adsConfig.bannerUnitId.isBlank() -> "no_placement"
            !consent -> "consent_pending"
            else -> null
        }
        // This fires again only when the reason changes, not on every recomposition.
        LaunchedEffect(noAdReason) {
            activity.onAdSlotStateChanged(noAdReason)
        }
        // This mirrors noAdReason being null: the banner shows exactly when no reason was
        // reported.
        if (consent && !premium && !adsConfig.bannerUnitId.isBlank()) {
            AdBanner(adsConfig.bannerUnitId, adsConfig)
        }
    }

    /** Whether the consent form has been answered. */
    fun hasConsentObtained(): Boolean =
        // 3 is the consent status "obtained".
        (activity.adsSdk.consentInformation?.consentStatus ?: 0) == 3

    // Waits for the sources screen (AppContainer.sources):
//     /** The sources that currently have an approved pair. */
//     fun getSourceKeys(): Set<String> = viewModel.sources.approved.keys

    /** True when the device can authenticate with biometrics. */
    fun isBiometricAvailable(): Boolean =
        BiometricManager.from(activity).canAuthenticate() == BiometricManager.BIOMETRIC_SUCCESS

    /** True when every required runtime permission is granted. */
    fun hasAllPermissions(): Boolean =
        requiredPermissions.all {
            ContextCompat.checkSelfPermission(activity.applicationContext, it) ==
                PackageManager.PERMISSION_GRANTED
        }

    /** The launchable apps shown in the optional source picker, sorted. */
    fun getInstalledApps(): List<AppChoice> {
        // When calls are a supported source, no app is excluded; otherwise the known dialers are.
        val pickerExclusions: Set<String> = if (SourceType.CALL in sourceAvailability.supportedSources()) {
            emptySet()
        } else {
            DialerPackages.knownDialers(activity.applicationContext)
        }

        val context = activity.applicationContext
        val packageManager = context.packageManager
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        return packageManager.queryIntentActivities(intent, 0)
            .map { LaunchableApp(it.activityInfo.packageName, it.loadLabel(packageManager).toString()) }
            .filter { it.packageName != context.packageName }
            .distinctBy { it.packageName }
            .sortedWith(LaunchableAppComparator())
            .filterNot { it.packageName in pickerExclusions }
            .map { AppChoice(it.packageName, it.label) }
    }

    /**
     * The lock counts as set whenever any credentials are stored.
     */
    fun isAppLockSet(): Boolean = repository.lockCredentials() != null

    fun isBatteryHintDismissed(): Boolean = repository.isBatteryHintDismissed()

    /** The maker whose battery hint the dashboard shows (until Later, BatteryHintSettingsAction): the phone's, when the hint has steps for it. */
    fun batteryHintMaker(): PhoneMaker? = phoneMakerOf(Build.MANUFACTURER).takeIf { batterySteps(it) != null }

    /** The battery hint's Open: the system's battery optimisation list, else this app's details, where the maker's battery options are. */
    fun openBatterySettings() {
        try {
            activity.startActivity(Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS))
        } catch (e: ActivityNotFoundException) {
            activity.startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, "package:${activity.packageName}".toUri()))
        }
    }

    /** The SMS-off banner's text while the SMS permissions are missing; with notification access on, notifications still go. */
    fun smsOffMessage(): StringResource? = when {
        hasAllPermissions() -> null
        isNotificationListenerEnabled() -> AppStrings.smsOffBannerNotifications
        else -> AppStrings.smsOffBanner
    }

    /** The plan's relay quota, once the last relay answer said none is left until a later reset; else null. */
    fun relayQuotaUsed(): String? {
        val quota = StatusStore(activity).quota()
        if (quota.remainingToday != 0 || (quota.resetAtMillis != null && !quota.isResetAfter(System.currentTimeMillis()))) return null
        val limits = viewModel.remoteConfigStore.config.value.limits
        return (if (viewModel.entitlementsHolder.isPremiumFlow.value) limits.premiumRelayPerDay else limits.freeRelayPerDay).toString()
    }

    /** True when this app is an enabled notification listener. */
    fun isNotificationListenerEnabled(): Boolean {
        val context = activity.applicationContext
        // This compares package names only, so any enabled listener in this package counts.
        return NotificationManagerCompat.getEnabledListenerPackages(context).contains(context.packageName)
    }

    fun getSourceSettings(): SourceSettings = repository.sourceSettings()

    /** True when this app is the phone's default SMS app. */
    fun isDefaultSmsApp(): Boolean = Telephony.Sms.getDefaultSmsPackage(activity) == activity.packageName

    /** Searches the message log; LIKE wildcards and the escape character in the query are escaped. */
    fun searchMessageLog(query: String, status: LogStatus?) = run {
        // Each backslash, percent or underscore gets a backslash in front, so the pattern matches
        // these characters literally. For example, "50%_off" becomes "50\%\_off". The query is
        // trimmed first, so surrounding spaces never take part in the match.
        val escaped = buildString {
            for (ch in query.trim()) {
                if (ch == '\\' || ch == '%' || ch == '_') {
                    append('\\')
                }
                append(ch)
            }
        }
        messageLogDao.searchLog(status, escaped).map { rows -> rows.map { it.toLogItem(activity) } }
    }

    /** The history's retry: a failed entry goes back to pending and its delivery is scheduled (MainScreenActions.retry). */
    fun retry(id: Long) {
        activity.lifecycleScope.launch { viewModel.orchestrator.resend(id) }
    }

    /** Puts [text] on the clipboard, flagged sensitive so that clipboard previews hide it (MainScreenActions.copyToClipboard). */
    fun copyToClipboard(text: String) {
        val clip = ClipData.newPlainText(activity.getString(R.string.clipboard_label), text)
        // The key of ClipDescription.EXTRA_IS_SENSITIVE.
        clip.description.extras = PersistableBundle().apply { putBoolean("android.content.extra.IS_SENSITIVE", true) }
        activity.getSystemService(ClipboardManager::class.java)?.setPrimaryClip(clip)
    }

    /** The inbox, newest first. */
    fun getInboxMessages() =
        inboxDao.inbox().map { rows -> rows.map { it.toMessage() } }

    fun getPairs() = inboxDao.observePairs().map { rows -> rows.map { it.toPair() } }

    fun getAppSettingsFlow() = callbackFlow { SettingsObserver(repository).observe(this) }

    fun getRemoteConfigFlow() = viewModel.remoteConfigStore.config

    /** Opens the url in a Custom Tab, or in a browser when no Custom Tabs provider is installed. */
    fun openCustomTab(url: String) {
        // This runs before every attempt, including the fallback and any launch that fails.
        activity.prepareForExternalLink(url)
        val uri = url.toUri()
        try {
            val packageName = CustomTabsClient.getPackageName(activity, null)
            if (packageName == null) {
                // No Custom Tabs provider: fall back to the default browser.
                activity.startActivity(
                    Intent(Intent.ACTION_VIEW, uri).apply {
                        // The selector makes the view intent resolve to a browser app rather than
                        // to any other handler of the url.
                        selector = Intent.makeMainSelectorActivity(
                            Intent.ACTION_MAIN,
                            Intent.CATEGORY_APP_BROWSER
                        )
                    },
                )
                return
            }
            val tab = CustomTabsIntent.Builder()
                .setShowTitle(true)
                .build()
            tab.intent.setPackage(packageName)
            tab.intent.data = uri
            activity.startActivity(tab.intent, tab.startAnimationBundle)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(activity, R.string.toast_no_browser, Toast.LENGTH_LONG).show()
        }
    }

    /** Opens the url with ACTION_VIEW. */
    fun openUrl(url: String) {
        activity.prepareForExternalLink(url)
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, url.toUri()))
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(activity, R.string.toast_no_browser, Toast.LENGTH_LONG).show()
        }
    }

    /** Persists the rule and logs the save; returns the stored id. */
    suspend fun saveRule(draft: ForwardingRule): Long {
        // This is read before the save because an id of 0 marks a rule that has not been stored
        // yet.
        val isNew = draft.id == 0L
        val id = ruleRepository.save(draft)
        activity.logEvent(
            AnalyticsEvents.ruleSaved(
                destination = draft.destinations.firstOrNull()?.type?.name ?: "none",
                enabled = draft.enabled,
                isNew = isNew,
            ),
        )
        return id
    }

    /** Opens the QR scanner, asking for the camera permission first when needed. */
    fun startQrScan(onResult: (String) -> Unit) {
        if (ContextCompat.checkSelfPermission(activity.applicationContext, Manifest.permission.CAMERA) ==
            PackageManager.PERMISSION_GRANTED
        ) {
            // The callback is stored before launch so the scan result can be delivered to it.
            activity.qrScanCallback = onResult
            val options = ScanOptions()
                .setDesiredBarcodeFormats("QR_CODE")
                .setPrompt(activity.getString(R.string.qr_scan_prompt))
                .setBeepEnabled(false)
                .setOrientationLocked(false)
            activity.qrScanLauncher.launch(options)
            return
        }
        // After the permission is granted this runs again and re-checks it. If the user denies it,
        // onResult is never called.
        activity.requestRuntimePermissions(listOf(Manifest.permission.CAMERA)) { granted ->
            if (granted) startQrScan(onResult)
        }
    }

    /** Set or clear the app-lock password. The password is never stored: only the salt and hash are. */
    fun setAppLockPassword(password: String?) {
        val creds = password?.let {
            // 16 random bytes turn into 32 hex characters of salt. The hash is SHA-256 over the
            // salt hex followed by the password. Any check has to join them in that same order and
            // hex-encode the result to get the 64-character digest.
            val saltBytes = ByteArray(16)
            SecureRandom().nextBytes(saltBytes)
            val salt = saltBytes.joinToString("") { byte -> "%02x".format(byte) }
            val digest = MessageDigest.getInstance("SHA-256")
                .digest((salt + it).toByteArray(Charsets.UTF_8))
            AppLockCredentials(salt, digest.joinToString("") { byte -> "%02x".format(byte) })
        }
        // A null password produces null credentials, which clears the lock and makes isAppLockSet
        // return false.
        repository.setLockCredentials(creds)
    }

    /** True when [password] is the app-lock password: its hash, joined as setAppLockPassword joins it, is the stored one. */
    fun checkAppLockPassword(password: String): Boolean {
        val creds = repository.lockCredentials() ?: return false
        val digest = MessageDigest.getInstance("SHA-256")
            .digest((creds.saltBase64 + password).toByteArray(Charsets.UTF_8))
        return digest.joinToString("") { byte -> "%02x".format(byte) } == creds.hashBase64
    }

    /** Sends a sample to one destination off the main thread and logs the outcome. */
    suspend fun testDestination(
        destination: Destination,
        sender: String,
        body: String,
        source: String,
    ): TestResult {
        // The test send runs on the IO dispatcher, so a caller on the main thread is not blocked
        // while it waits.
        val outcome = withContext(Dispatchers.IO) {
            viewModel.testDestination(destination, sender, body, source)
        }
        val failureReason =
            when (outcome) {
                is TestFailed -> outcome.reason
                is TestRejected -> outcome.reason
                else -> null
            }
        // A null reason counts as success, so any outcome other than TestFailed or TestRejected is
        // logged as passed.
        activity.logEvent(AnalyticsEvents.destinationTested(destination.type, failureReason == null, failureReason))
        return outcome
    }

    companion object {
        @JvmStatic
        fun formatTimestamp(millis: Long): String {
            // A new formatter is created on each call because SimpleDateFormat is not thread-safe.
            // It follows the device locale, so month names vary.
            val fmt = SimpleDateFormat("MMM d, HH:mm", Locale.getDefault())
            return fmt.format(Date(millis))
        }
    }
}
