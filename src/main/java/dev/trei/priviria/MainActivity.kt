package dev.trei.priviria

import android.net.Uri
import android.os.Bundle
import android.os.SystemClock
import android.util.Log
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.browser.customtabs.CustomTabsClient
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.ads.AdsConsent
import app.ads2.FocusHolder
import app.ads2.SettingsStore
import app.analytics.AnalyticsEvent
import app.billing.BillingEventReporter
import app.billing.BillingRepository
import app.billing.PremiumListener
import app.delivery2.AppContainer
import app.delivery2.ForwardingManager
import app.mapping.PremiumStateMapper
import app.ui.actions.DocumentTreeLauncherCallback
import app.ui.actions.DocumentWriteLauncherCallback
import app.ui.actions.OnJsonExported
import app.ui.actions.OnJsonImported
import app.ui.actions.PermissionsLauncherCallback
import app.ui.actions.ScanLauncherCallback
import app.ui.actions.ThemeHost
import app.ui.actions.readUriText
import app.ui.actions.runMainStartup
import com.journeyapps.barcodescanner.ScanContract
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesConfiguration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ui.AppDependencies

/** The app's screen: builds the container and the dependencies, shows [ThemeHost] and runs the start-up work. */
class MainActivity : FragmentActivity() {
    lateinit var container: AppContainer
    lateinit var deps: AppDependencies
    val ads by lazy { AdsConsent(this) }
    val adsSdk: AdsConsent get() = ads
    val updateGate = FocusHolder(this)

    var permissionResultCallback: ((Boolean) -> Unit)? = null
    var permissionRequestStartedAt = 0L
    var documentTreeCallback: ((Uri?) -> Unit)? = null
    var documentWriteCallback: ((Uri?) -> Unit)? = null
    var scanResultCallback: ((String?) -> Unit)? = null

    /** The scan result slot as the QR scan fills it; a cancelled scan calls nothing. */
    var qrScanCallback: ((String) -> Unit)? = null
        set(value) { field = value; scanResultCallback = value?.let { cb -> { text -> if (text != null) cb(text) } } }

    /** Gets the document the user chose in [fileSaver]. */
    var exportHandler: OnJsonExported? = null
        set(value) { field = value; documentWriteCallback = { uri -> if (uri != null) value?.onJson(uri) } }

    /** Gets the text of the document the user chose in [openDocument]. */
    var importHandler: OnJsonImported? = null
        set(value) {
            field = value
            documentTreeCallback = { uri -> if (uri != null) lifecycleScope.launch { (importFromUri(uri, null) as String?)?.let { value?.onJson(it) } } }
        }

    val qrScanLauncher = registerForActivityResult(ScanContract(), ScanLauncherCallback(this))
    val fileSaver = registerForActivityResult(ActivityResultContracts.CreateDocument("application/json"), DocumentWriteLauncherCallback(this))
    val openDocument = registerForActivityResult(ActivityResultContracts.OpenDocument(), DocumentTreeLauncherCallback(this))
    private val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions(), PermissionsLauncherCallback(this))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        container = ForwardingManager.getInstance(this)
        val settings = SettingsStore(this)
        // Billing: no key is in the code, so none is passed; the premium flag follows the customer info.
        if (!Purchases.isConfigured) Purchases.configure(PurchasesConfiguration.Builder(applicationContext, "").build())
        Purchases.sharedInstance.updatedCustomerInfoListener = PremiumListener(container.entitlementsHolder)
        val billing = BillingRepository(this, container.entitlementsHolder, BillingEventReporter(container.httpClient) { Purchases.sharedInstance.appUserID }, PremiumStateMapper())
        deps = AppDependencies(settings, this, container.settingsRepo, container, container.database.logDao(), container.database.pairedDeviceDao(), billing)
        setContent { ThemeHost(deps) }
        // Before onboarding ends the start-up work waits: its finish (StartupTask) calls startApp.
        if (settings.preferences.getBoolean("onboarded", false)) startApp(true)
    }

    /** Back from another screen (such as the permission to install apps): a waiting update is offered again. */
    override fun onResume() {
        super.onResume()
        updateGate.resume()
    }

    fun startApp(checkUpdate: Boolean) {
        lifecycleScope.launch { runMainStartup(container, this@MainActivity, checkUpdate) }
    }

    fun requestRuntimePermissions(perms: List<String>, onResult: (Boolean) -> Unit) {
        permissionResultCallback = onResult
        permissionRequestStartedAt = SystemClock.elapsedRealtime()
        permissionLauncher.launch(perms.toTypedArray())
    }

    suspend fun importFromUri(uri: Uri, name: String?): Any? = withContext(Dispatchers.IO) { readUriText(uri) }

    fun trackEvent(event: AnalyticsEvent) = container.eventLogger.track(this, event)

    fun logEvent(event: AnalyticsEvent) = trackEvent(event)

    fun onAdSlotStateChanged(reason: String?) {
        Log.i("PriviRia", "ad slot: " + (reason ?: "shown"))
    }

    /** Warms up the Custom Tabs browser, if there is one, before a link opens. */
    fun prepareForExternalLink(url: String) {
        CustomTabsClient.getPackageName(this, null)?.let { CustomTabsClient.connectAndInitialize(this, it) }
    }

    companion object {
        fun askPermissions(activity: MainActivity, permissions: List<String>, onResult: () -> Unit) {
            activity.requestRuntimePermissions(permissions) { onResult() }
        }
    }
}
