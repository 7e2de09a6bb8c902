package app.ads2

import android.content.SharedPreferences
import dev.trei.priviria.domain.AppState
import kotlinx.coroutines.channels.ProducerScope

/** Sends the state again to the observer's channel after each change of the settings preferences. */
internal class SettingsChangeListener(
    private val scope: ProducerScope<AppState>,
    private val store: SettingsStore,
) : SharedPreferences.OnSharedPreferenceChangeListener {
    override fun onSharedPreferenceChanged(preferences: SharedPreferences?, key: String?) {
        scope.trySend(store.loadState())
    }
}
