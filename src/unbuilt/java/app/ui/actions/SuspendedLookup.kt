package app.ui.actions

import app.delivery2.AppContainer

/** Runs the sender's check for the given query; the result is not used. */
class SuspendedLookup(
    private val container: AppContainer,
    private val query: String,
) {
    suspend fun run() {
        // Only the call's side effects matter here.
        container.smsSender.checkPairStatus(query)
    }
}
