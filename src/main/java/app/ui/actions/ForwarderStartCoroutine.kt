package app.ui.actions

import app.delivery2.AppContainer
import app.delivery2.ForwardingManager
import dev.trei.priviria.MainActivity
import dev.trei.priviria.sms.ForwardingService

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
    ForwardingService.manager.syncForwardingService(activity.applicationContext)
}
