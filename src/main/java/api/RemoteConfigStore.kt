package api

import android.content.Context
import android.content.SharedPreferences
import dev.trei.priviria.domain.RemoteConfig
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.serialization.json.Json

/** The remote config last fetched from the server, kept across starts; defaults until the first fetch. */
class RemoteConfigStore(context: Context) {
    val prefs: SharedPreferences = context.applicationContext.getSharedPreferences("priviria_settings", Context.MODE_PRIVATE)
    val config = MutableStateFlow(load())
    val state: StateFlow<RemoteConfig> get() = config

    fun save(value: RemoteConfig, fetchedAtMillis: Long) {
        prefs.edit()
            .putString("remoteConfig", JSON.encodeToString(RemoteConfig.serializer(), value))
            .putLong("remoteConfigFetchedAt", fetchedAtMillis)
            .apply()
        config.value = value
    }

    private fun load(): RemoteConfig = try {
        prefs.getString("remoteConfig", null)?.let { JSON.decodeFromString(RemoteConfig.serializer(), it) }
    } catch (e: IllegalArgumentException) {
        null
    } ?: RemoteConfig()

    private companion object {
        val JSON = Json { ignoreUnknownKeys = true }
    }
}
