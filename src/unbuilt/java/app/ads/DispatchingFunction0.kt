package app.ads

import android.content.SharedPreferences
import androidx.compose.runtime.MutableState
import app.delivery2.AppContainer
import app.ads2.SettingsStore
import app.tasks.AnalyticsSink
import app.ui.screens.Endpoint
import app.ui.screens.LogItem
import com.google.android.gms.internal.ads.Oj
import dev.trei.priviria.domain.Destination
import dev.trei.priviria.domain.DestinationType
import dev.trei.priviria.domain.PaywallPackage
import dev.trei.priviria.domain.SmtpSecurity
import dev.trei.priviria.domain.WebhookPreset
import java.net.HttpURLConnection
import java.net.URL

/**
 * One invoke body serves several actions; arity picks the branch and fixes what ctx and event must
 * be cast to.
 */
class DispatchingFunction0(
    @JvmField val ctx: Any?,
    @JvmField val arity: Int,
    @JvmField val event: Any?,
) : () -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        when (arity) {
            // Posts body as UTF-8 JSON to the endpoint with 5 s connect and read timeouts.
            0 -> {
                val endpoint = ctx as Endpoint
                val body = event as String
                try {
                    val conn = URL(endpoint.url).openConnection() as HttpURLConnection
                    try {
                        conn.requestMethod = "POST"
                        conn.connectTimeout = 5000
                        conn.readTimeout = 5000
                        conn.doOutput = true
                        conn.setRequestProperty("Content-Type", "application/json")
                        conn.outputStream.use { os -> os.write(body.toByteArray(Charsets.UTF_8)) }
                        // Reading responseCode sends the request and waits for the reply; the
                        // value itself is unused.
                        conn.responseCode
                    } finally {
                        // Disconnect runs whether the write succeeds or fails.
                        conn.disconnect()
                    }
                } catch (e: Exception) {
                    // Delivery failures are ignored
                }
                return Unit
            }
            1 -> {
                val graph = ctx as AppContainer
                val store = event as Oj
                // The stored value wins; store.m() is only used when read() returns null.
                return graph.encryptedPrefs.read() ?: store.m()
            }
            2 -> {
                val sp = ctx as SettingsStore
                val l = event as SharedPreferences.OnSharedPreferenceChangeListener
                sp.preferences.unregisterOnSharedPreferenceChangeListener(l)
                return Unit
            }
            3 -> {
                val onAdd = ctx as AnalyticsSink
                val destination = event as Destination.Webhook
                onAdd.invoke(destination)
                return Unit
            }
            4 -> {
                val config = ctx as MutableState<Destination.EmailSmtp>
                val portText = event as MutableState<String>
                val current = config.value
                // Sets the SMTP preset: host, port 465 and SSL/TLS together, and keeps the other
                // fields.
                config.value = current.copy(host = "smtp.gmail.com", port = 465, security = SmtpSecurity.SSL_TLS)
                // The port text field is updated as well, so it shows the same 465 as config.
                portText.value = "465"
                return Unit
            }
            5 -> {
                val onAdd = ctx as AnalyticsSink
                val destination = event as Destination.EmailSmtp
                onAdd.invoke(destination)
                return Unit
            }
            6 -> {
                val onAdd = ctx as AnalyticsSink
                val destination = event as Destination.TelegramOwnBot
                onAdd.invoke(destination)
                return Unit
            }
            7 -> {
                val option = ctx as SmtpSecurity
                val config = event as MutableState<Destination.EmailSmtp>
                config.value = config.value.copy(security = option)
                return Unit
            }
            8 -> {
                val option = ctx as WebhookPreset
                val preset = event as MutableState<WebhookPreset>
                preset.value = option
                return Unit
            }
            9 -> {
                val onPurchase = ctx as AnalyticsSink
                val plan = event as PaywallPackage
                onPurchase.invoke(plan)
                return Unit
            }
            10 -> {
                val onAddDestination = ctx as AnalyticsSink
                val type = event as DestinationType
                onAddDestination.invoke(type)
                return Unit
            }
        }
        // Any arity not matched above ends here and expects an AnalyticsSink and a LogItem.
        val onRetry = ctx as AnalyticsSink
        val entry = event as LogItem
        onRetry.invoke(entry.id)
        return Unit
    }
}
