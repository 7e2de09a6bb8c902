package app.ui.actions

import app.ads2.SettingsStore
import app.delivery2.AppContainer
import app.delivery2.ForwardingManager
import dev.trei.priviria.MainActivity
import dev.trei.priviria.sms.ForwardingService
import java.util.concurrent.TimeUnit

/**
 * Credentials are missing only on first run, so the ping happens just then; the config fetch,
 * orchestrator and service sync always run, in that order.
 */
suspend fun forwarderStart(store: AppContainer, activity: MainActivity) {
    if (store.encryptedPrefs.loadCredentials() == null) {
        store.apiClient.ping()
    }
    ForwardingManager.fetchRemoteConfig(store)
    store.orchestrator.recoverStale()
    // Log retention, unless the served config turns it off: entries older than the chosen days go.
    if (store.remoteConfigStore.config.value.retention.enabled) {
        SuspendedRetentionCleanup(store, TimeUnit.DAYS.toMillis(SettingsStore(activity).loadState().retentionDays.toLong())).run()
    }
    serviceStartCoroutine(activity)
}
