/*
 * Turns preference changes into an AppState producer. It sends the current state first, then keeps
 * a change listener registered until the producer is closed.
 */
package app.ads2

import dev.trei.priviria.domain.AppState
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

internal class SettingsObserver(private val store: SettingsStore) {
    suspend fun observe(scope: ProducerScope<AppState>) {
        val changed = SettingsChangeListener(scope, store)
        scope.trySend(store.loadState())
        store.preferences.registerOnSharedPreferenceChangeListener(changed)
        // The call suspends here, and the listener is unregistered only when the channel closes.
        scope.awaitClose { store.preferences.unregisterOnSharedPreferenceChangeListener(changed) }
    }
}
