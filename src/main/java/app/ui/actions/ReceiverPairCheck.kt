package app.ui.actions

import app.delivery2.AppContainer

/**
 * The inbox is fetched only when receiver pairs exist, with at most 10 pages.
 */
suspend fun checkReceiverPairs(store: AppContainer) {
    if (store.smsSender.hasReceiverPairs()) {
        store.smsSender.fetchInbox(maxCalls = 10)
    }
}

/** Settings' "refresh inbox": one fetch of the paired-device inbox, then [onRefreshed]. */
suspend fun refreshInbox(onRefreshed: () -> Unit, store: AppContainer) {
    store.smsSender.fetchInbox(maxCalls = 10)
    onRefreshed()
}
