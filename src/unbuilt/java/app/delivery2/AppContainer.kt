package app.delivery2

import android.content.Context
import android.content.Intent
import api.CurrentTimeMillisFunction
import api.RemoteConfigStore
import app.ads2.DeviceIdProvider
import app.ads2.RuleMigration
import app.ads2.SettingsSource
import app.analytics.AnalyticsTracker
import app.billing.SubscriptionSync
import app.common.EncryptedPreferences
import app.common.ForwardNotifier
import app.data.PremiumStore
import app.common.StatusStore
import app.crash.Callbacks
import app.crash.CrashReporter
import app.delivery.PairedDeviceDestination
import app.delivery.RelayDestination
import app.delivery.SenderImpl
import app.delivery.SmtpSender
import app.delivery.TelegramApi
import app.delivery.WebhookDestination
import app.network.SecretStore
import app.pair.PairRepositoryImpl
import app.retry.RetryScheduler
import app.rules.ForwardingRuleRepository
import app.ui.actions.DestinationTypes
import app.ui.actions.GraphValueProvider
import androidx.work.WorkManager
import com.google.android.gms.internal.ads.Yb
import com.google.firebase.messaging.FirebaseMessaging
import dev.trei.priviria.data.AppDatabase
import dev.trei.priviria.domain.DestinationSender
import dev.trei.priviria.domain.DestinationType
import dev.trei.priviria.domain.Entitlements
import dev.trei.priviria.domain.QuotaState
import dev.trei.priviria.domain.RemoteConfig
import dev.trei.priviria.net.NetworkClient
import dev.trei.priviria.sms.ForwardingService
import java.util.concurrent.TimeUnit

/** Holds the app's process-wide singletons and builds them in dependency order. */
class AppContainer(context: Context) {
  /**
   * Built first because the repositories and encrypted preferences created in init depend on it.
   */
  val secrets: SecretStore = SecretStore("priviria.secrets.v1", 13)

  // Shared HTTP client.
  private val httpClient: d6.p_2 = d6.o_2().let { builder ->
    val unit = TimeUnit.SECONDS
    // Connect, read and write timeouts of 15, 20 and 20 seconds.
    builder.r = e6.b_2.b(15L, unit)
    builder.s = e6.b_2.b(20L, unit)
    builder.t = e6.b_2.b(20L, unit)
    builder.i = false
    d6.p_2(builder)
  }

  val database: AppDatabase
  internal val device: DeviceIdProvider
  val settingsRepo: ForwardingRuleRepository
  private val encryptedPrefs: EncryptedPreferences
  private val remoteConfigStore: RemoteConfigStore
  internal val eventLogger: AnalyticsTracker
  private val statusStore: StatusStore
  private val entitlementsHolder: PremiumStore
  internal val apiClient: NetworkClient
  internal val smsSender: PairRepositoryImpl
  internal val workerFactory: Yb
  internal val orchestrator: ForwardingEngine

  init {
    val settingsSource = SettingsSource(context, 2)

    // Single database instance, created once under the lock.
    database = AppDatabase.instance ?: synchronized(AppDatabase) {
      AppDatabase.instance ?: run {
        // The application context is used so the database does not hold on to an activity.
        val builder = z1.g_2.a(context.applicationContext, AppDatabase::class.java, "priviria.db")
        builder.a(
          RuleMigration(
            SettingsSource(context, 0),
            DestinationTypes.available.contains(DestinationType.SMS),
          ),
        )
        (builder.b() as AppDatabase).also { AppDatabase.instance = it }
      }
    }

    device = DeviceIdProvider(context)
    settingsRepo = ForwardingRuleRepository(database.ruleDao(), secrets)
    encryptedPrefs = EncryptedPreferences(context, secrets)
    remoteConfigStore = RemoteConfigStore(context)
    // Passing this from init leaks a partly built container; the provider must not read fields
    // before init ends.
    eventLogger = AnalyticsTracker(GraphValueProvider(this, 1))
    statusStore = StatusStore(context, 11)
    entitlementsHolder = PremiumStore(context)
    apiClient = NetworkClient(httpClient, encryptedPrefs, GraphValueProvider(this, 2), Callbacks(2))
    smsSender = PairRepositoryImpl(database.pairedDeviceDao(), secrets, apiClient, settingsSource)

    val telegramApi = TelegramApi(httpClient)
    workerFactory = Yb(0).apply {
      q = apiClient
      w = telegramApi
      x = smsSender
      p = CurrentTimeMillisFunction
    }

    // The full sender list is fixed here, with the context-based sender added last.
    val logDao = database.logDao()
    val senders = listOf<DestinationSender>(
      WebhookDestination(httpClient),
      SenderImpl(telegramApi),
      SenderImpl(SmtpSender()),
      RelayDestination(apiClient, statusStore, 0),
      RelayDestination(apiClient, statusStore, 1),
      PairedDeviceDestination(apiClient, smsSender, statusStore),
    ) + listOf(SenderImpl(context.applicationContext))

    val retryScheduler = RetryScheduler(context, 0.toByte())
    val notifier = ForwardNotifier(context, 11, ListenerAdapter(this, context))
    // Entitlements and the kill switch are passed as function references, so each check reads the
    // current remote config and premium flag.
    orchestrator = ForwardingEngine(
      logDao,
      settingsRepo,
      senders,
      retryScheduler,
      notifier,
      settingsSource,
      ::entitlements,
      ::forwardingHalted,
      CrashReporter::report,
      device::recordForwardOutcome,
      ListenerAdapter(this, context),
    )
  }

  /** Current entitlements from the premium flag and the remote free-rule limit. */
  fun entitlements(): Entitlements {
    // Read on each call, so a purchase or expiry shows up without rebuilding the container.
    val premium = entitlementsHolder.isPremiumFlow.value

    return Entitlements(
      remoteConfigStore.config.value.limits.freeRules,
      true,
      premium,
    )
  }

  /** Server-controlled kill switch from the current remote config. */
  fun forwardingHalted(): Boolean {
    // When true, the engine receives a halted state on its next check.
    return remoteConfigStore.config.value.killSwitch
  }

  /**
   * Deletes all local data: stops the forwarding service, cancels background work, wipes the
   * database, preference files and secret key, resets cached state and drops the messaging token.
   */
  suspend fun shutdown(context: Context) {
    // The service is stopped first so it stops writing while data is being wiped.
    context.stopService(Intent(context, ForwardingService::class.java))

    // Cancel all background work and wait for it.
    WorkManager.getInstance(context).cancelAllWork().result.get()

    // Runs after cancelAllWork has completed, so no worker is still using the database.
    database.d()

    // commit is synchronous, so the files are empty before the secret key is deleted.
    PREFERENCE_FILES.forEach { name ->
      context.getSharedPreferences(name, Context.MODE_PRIVATE).edit().clear().commit()
    }
    secrets.deleteKey()

    statusStore.setPausedMonth(QuotaState(null, null))

    // Drop the cached remote config.
    remoteConfigStore.prefs.edit()
      .remove("remoteConfig")
      .remove("remoteConfigFetchedAt")
      .apply()
    // Resets the in-memory config too, so readers immediately see defaults rather than the deleted
    // cache.
    remoteConfigStore.config.value = RemoteConfig()

    // Throws IllegalStateException when not initialized in this process; that case is ignored.
    try {
      E3.c_2.a().b(false)
    } catch (e: IllegalStateException) {
      // Not initialized in this process.
    }

    SubscriptionSync.logOut(entitlementsHolder)

    FirebaseMessaging.getInstance().deleteToken()
  }

  companion object {
    @Volatile
    private var instance: AppContainer? = null

    /** Every preference file the app writes, cleared by [shutdown]. */
    private val PREFERENCE_FILES: List<String> = listOf(
      "priviria_settings",
      "priviria_device",
      "unified_analytics",
      "priviria_billing",
    )

    /**
     * Double-checked lazy singleton; always built from the application context.
     */
    fun get(context: Context): AppContainer =
      instance ?: synchronized(this) {
        instance ?: AppContainer(context.applicationContext).also { instance = it }
      }
  }
}
