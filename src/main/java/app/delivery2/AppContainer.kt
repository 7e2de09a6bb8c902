/*
 * Builds the app's shared objects once per process: the HTTP client, the Room database, the
 * stores, the network client, and the ForwardingEngine with its list of destination senders.
 * Properties and the init block run in the order they are written, so each object is built only
 * from ones assigned above it. get() keeps a single container through double-checked locking, and
 * the database creation has its own lock on AppDatabase. The container also gives the engine
 * entitlements and the kill switch through function references, maps test deliveries to a
 * TestResult, and in shutdown wipes local data, cached config and the messaging token.
 */
package app.delivery2

import android.content.Context
import android.content.Intent
import api.RemoteConfigStore
import app.ads2.DeviceIdProvider
import app.ads2.RuleMigration
import app.analytics.AnalyticsTracker
import app.billing.SubscriptionSync
import app.common.DeviceSettings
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
import app.ui.actions.RegistrationProvider
import app.ui.actions.RemoteConfigProvider
import androidx.work.WorkManager
import androidx.room.Room
import com.google.android.gms.internal.ads.DestinationSetup
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging
import api.RegistrationInfo
import dev.trei.priviria.data.AppDatabase
import dev.trei.priviria.domain.Destination
import dev.trei.priviria.domain.DestinationSender
import dev.trei.priviria.domain.PermanentFailure
import dev.trei.priviria.domain.RetryableFailure
import dev.trei.priviria.domain.TestFailed
import dev.trei.priviria.domain.TestRejected
import dev.trei.priviria.domain.TestResult
import dev.trei.priviria.domain.TestSent
import dev.trei.priviria.domain.Entitlements
import dev.trei.priviria.domain.LegacyRule
import dev.trei.priviria.domain.RemoteConfig as Config
import dev.trei.priviria.domain.QuotaState
import dev.trei.priviria.domain.RemoteConfig
import dev.trei.priviria.net.NetworkClient
import dev.trei.priviria.sms.ForwardingService
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient

/** Holds the app's process-wide singletons and builds them in dependency order. */
class AppContainer(context: Context) {
  /**
   * Declared above the init block so it is already assigned when settingsRepo, encryptedPrefs and
   * smsSender are built from it.
   */
  val secrets: SecretStore = SecretStore("priviria.secrets.v1", 13)

  // Shared HTTP client.
  internal val httpClient: OkHttpClient = OkHttpClient.Builder().let { builder ->
    val unit = TimeUnit.SECONDS
    // The 15 s connect and 20 s read/write limits apply to every user of this client: the webhook
    // sender, the Telegram API and the network client.
    builder.connectTimeout(15L, unit)
    builder.readTimeout(20L, unit)
    builder.writeTimeout(20L, unit)
    // Redirects that switch between HTTP and HTTPS are not followed; redirects that keep the same
    // scheme still are.
    builder.followSslRedirects(false)
    builder.build()
  }

  /**
   * The fields below are all assigned in init, in the order written there.
   */
  val database: AppDatabase
  internal val device: DeviceSettings
  val settingsRepo: ForwardingRuleRepository
  internal val encryptedPrefs: EncryptedPreferences
  /**
   * Source of killSwitch and the free-rule limit; shutdown clears its cached copy.
   */
  internal val remoteConfigStore: RemoteConfigStore
  internal val eventLogger: AnalyticsTracker
  /**
   * Shared by both relay senders and the paired-device sender; shutdown resets its paused month.
   */
  private val statusStore: StatusStore
  internal val entitlementsHolder: PremiumStore
  /**
   * Shared by smsSender, pairs, both relay senders and the paired-device sender.
   */
  internal val apiClient: NetworkClient
  internal val smsSender: PairRepositoryImpl
  // The destination-setup service of the setup forms.
  internal val pairs: DestinationSetup
  /**
   * Used by testDestination and by forwardPendingCaptures to deliver messages.
   */
  internal val orchestrator: ForwardingEngine

  init {
    // Each call builds a new DeviceIdProvider and casts its result to String; a non-String result
    // throws ClassCastException. smsSender and orchestrator both get this lambda.
    val settingsSource: () -> String = { DeviceIdProvider(context, 2)() as String }

    // Single database instance, created once under the lock.
    database = AppDatabase.instance ?: synchronized(AppDatabase::class.java) {
      // Checks again under the lock, so a database another thread built while this one waited is
      // reused.
      AppDatabase.instance ?: run {
        // Uses the application context so the database never holds on to an Activity.
        val builder = Room.databaseBuilder(context.applicationContext, AppDatabase::class.java, "priviria.db")
        // The provider sits inside a lambda, so it is only invoked if Room runs this migration.
        builder.addMigrations(
          RuleMigration(
            { DeviceIdProvider(context, 0)() as LegacyRule? },
            true,
          ),
        )
        (builder.build() as AppDatabase).also { AppDatabase.instance = it }
      }
    }

    device = DeviceSettings(context)
    settingsRepo = ForwardingRuleRepository(database.ruleDao(), secrets)
    encryptedPrefs = EncryptedPreferences(context, secrets)
    remoteConfigStore = RemoteConfigStore(context)
    // The lambda reads the remote config through RemoteConfigProvider each time it runs, not once
    // here.
    eventLogger = AnalyticsTracker { RemoteConfigProvider(this)() as Config }
    statusStore = StatusStore(context)
    entitlementsHolder = PremiumStore(context)
    // Errors reported by the client are passed on as a path and an error to Callbacks.
    apiClient = NetworkClient(httpClient, encryptedPrefs, { RegistrationProvider(this)() as RegistrationInfo }) { path, error -> Callbacks(2)(path, error) }
    smsSender = PairRepositoryImpl(database.pairedDeviceDao(), secrets, apiClient, settingsSource)

    val telegramApi = TelegramApi(httpClient)
    // Built after apiClient, telegramApi and smsSender, because apply assigns all three to it.
    pairs = DestinationSetup(0).apply {
      network = apiClient
      telegram = telegramApi
      pairRepository = smsSender
      clock = System::currentTimeMillis
    }

    val logDao = database.logDao()
    // The engine receives the senders in this order; the sender built from the application context
    // comes last.
    val senders = listOf<DestinationSender>(
      WebhookDestination(httpClient),
      SenderImpl(telegramApi),
      SenderImpl(SmtpSender()),
      RelayDestination(apiClient, statusStore, 0),
      RelayDestination(apiClient, statusStore, 1),
      PairedDeviceDestination(apiClient, smsSender, statusStore),
    ) + listOf(SenderImpl(context.applicationContext))

    val retryScheduler = RetryScheduler(context)
    val notifier = ForwardNotifier(context, ListenerAdapter(this, context))
    // Built last because it needs the database, settingsRepo, the senders and the helpers above.
    // ::entitlements and ::forwardingHalted are function references, so each call from the engine
    // reads the current premium flag and remote config instead of a copy taken here.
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

  /** The id of a new destination (the paired-device form's). */
  fun deviceName(): String = Destination.generateRandomId()

  /** Current entitlements from the premium flag and the remote free-rule limit. */
  fun entitlements(): Entitlements {
    // Reads the flow's current value, so each call reflects the latest premium state.
    val premium = entitlementsHolder.isPremiumFlow.value

    // For example, a premium user whose remote limit is 3 gets Entitlements(true, true, 3).
    return Entitlements(
      true,
      premium,
      remoteConfigStore.config.value.limits.freeRules,
    )
  }

  /** Sends a sample from [sender] to [destination] with the default template; nothing is logged. */
  suspend fun testDestination(destination: Destination, sender: String, body: String, source: String): TestResult =
    when (val outcome = orchestrator.deliverTest(destination, "From: {sender}\n{body}", sender, body)) {
      is RetryableFailure -> TestFailed(outcome.error)
      is PermanentFailure -> TestRejected(outcome.error)
      else -> TestSent
    }

  /** Server-controlled kill switch from the current remote config. */
  fun forwardingHalted(): Boolean {
    // Read on every call, so a newly fetched config takes effect without rebuilding anything.
    return remoteConfigStore.config.value.killSwitch
  }

  /**
   * Deletes all local data: stops the forwarding service, cancels background work, wipes the
   * database, preference files and secret key, resets cached state and drops the messaging token.
   */
  suspend fun shutdown(context: Context) {
    // The service is stopped first so it does not keep forwarding while its data is being wiped.
    context.stopService(Intent(context, ForwardingService::class.java))

    // Cancel all background work and wait for it.
    WorkManager.getInstance(context).cancelAllWork().result.get()

    // Room throws if clearAllTables runs on the main thread, so shutdown has to be called off it.
    database.clearAllTables()

    // commit() writes each file synchronously before the secret key is deleted.
    PREFERENCE_FILES.forEach { name ->
      context.getSharedPreferences(name, Context.MODE_PRIVATE).edit().clear().commit()
    }
    secrets.deleteKey()

    // A QuotaState with both fields null resets the paused month.
    statusStore.setPausedMonth(QuotaState(null, null))

    // Drop the cached remote config.
    remoteConfigStore.prefs.edit()
      .remove("remoteConfig")
      .remove("remoteConfigFetchedAt")
      .apply()
    // Resets the in-memory config as well, so forwardingHalted and entitlements use the defaults
    // straight away.
    remoteConfigStore.config.value = RemoteConfig()

    // FirebaseApp.getInstance throws IllegalStateException when no default app exists; the catch
    // below ignores that case.
    try {
      FirebaseApp.getInstance().setDataCollectionDefaultEnabled(false)
    } catch (e: IllegalStateException) {
      // Not initialized in this process.
    }

    SubscriptionSync.logOut(entitlementsHolder)

    // The returned Task is not awaited, so the token may still be deleting after shutdown returns.
    FirebaseMessaging.getInstance().deleteToken()
  }

  companion object {
    /**
     * Makes a write done inside the lock visible to the unlocked first read in get.
     */
    @Volatile
    internal var instance: AppContainer? = null

    /** Every preference file the app writes, cleared by [shutdown]. */
    private val PREFERENCE_FILES: List<String> = listOf(
      "priviria_settings",
      "priviria_device",
      "unified_analytics",
      "priviria_billing",
    )

    /**
     * Passes the application context so the container never holds an Activity.
     */
    fun get(context: Context): AppContainer =
      instance ?: synchronized(this) {
        // Checks again under the lock, so two threads never build two containers.
        instance ?: AppContainer(context.applicationContext).also { instance = it }
      }
  }
}
