/*
 * Sends analytics events as JSON POST requests on background threads. track merges app-wide
 * properties into an event, and sendEvent then checks the remote config and attaches a per-install
 * user id kept in shared preferences. postJson writes the request body on a new thread for each
 * event. The config is read again on every send, so switching analytics off or on takes effect
 * with the next event.
 */
package app.analytics

import android.content.Context
import android.content.SharedPreferences
import dev.trei.priviria.domain.RemoteConfig
import dev.trei.priviria.net.ServerUrls
import java.net.HttpURLConnection
import java.net.URL
import org.json.JSONObject
import java.util.UUID

class AnalyticsTracker(
    private val configProvider: () -> RemoteConfig,
) {

    private val appName = "PriviRia"

    private val poster: (String, JSONObject) -> Unit = Companion::postJson

    fun commonProperties(): Map<String, Any?> = mapOf(
        "app_name" to appName,
        "platform" to "android",
        "source" to "native_android",
    )

    fun track(context: Context, event: AnalyticsEvent?) {
        if (event == null) return
        val preferences = context.applicationContext.getSharedPreferences("unified_analytics", Context.MODE_PRIVATE)
        // On a key clash the event's value replaces the common one, so an event property
        // platform=ios would be sent as ios.
        val properties = commonProperties() + event.properties
        sendEvent(
            preferences = preferences,
            event = AnalyticsEvent(event.name, properties),
        )
    }

    private fun sendEvent(
        preferences: SharedPreferences,
        event: AnalyticsEvent,
    ): Boolean {
        val config = configProvider()
        // app_open is sent even when analytics is disabled, and every other event is dropped with
        // false returned.
        if (event.name != "app_open" && !config.analytics.enabled) {
            return false
        }
        // The id is created on first use as android_ followed by a random UUID, then reused for
        // every later event.
        val userId = preferences.getString("hotapp_user_id", null)
            ?: "android_${UUID.randomUUID()}".also { newUserId ->
                preferences.edit().putString("hotapp_user_id", newUserId).apply()
            }
        poster(
            ServerUrls.of("priviria.analytics.url", "https://api.tracker.example/hotApp/track"),
            JSONObject()
                .put("appName", appName)
                .put("userId", userId)
                .put("eventName", event.name)
                .put("platform", event.properties["platform"])
                .put("source", event.properties["source"])
                .put("properties", JSONObject(event.properties)),
        )
        // True means the post was started, not that it arrived.
        return true
    }

    companion object {
        private fun postJson(endpoint: String, payload: JSONObject) {
            // Each call starts its own thread, so the caller never waits on the network.
            Thread {
                // Failures are swallowed.
                runCatching {
                    val connection = URL(endpoint).openConnection() as HttpURLConnection
                    connection.requestMethod = "POST"
                    // Both timeouts are 5 seconds, bounding how long this thread can block.
                    connection.connectTimeout = 5000
                    connection.readTimeout = 5000
                    connection.doOutput = true
                    connection.setRequestProperty("Content-Type", "application/json")
                    connection.outputStream.use { outputStream ->
                        outputStream.write(payload.toString().toByteArray())
                    }
                    // Opening the input stream completes the request; its content is discarded.
                    connection.inputStream.close()
                    connection.disconnect()
                }
            }.start()
        }
    }
}
