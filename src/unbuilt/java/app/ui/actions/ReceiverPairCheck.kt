package app.ui.actions

import app.delivery2.AppContainer

/**
 * The inbox is fetched only when receiver pairs exist, with at most 10 results.
 */
suspend fun checkReceiverPairs(store: AppContainer) {
    if (store.smsSender.hasReceiverPairs()) {
        store.smsSender.fetchInbox(maxResults = 10)
    }
}
