package app.delivery

import dev.trei.priviria.domain.Destination
import dev.trei.priviria.domain.DestinationSender
import dev.trei.priviria.domain.DestinationType
import dev.trei.priviria.domain.OutgoingMessage
import dev.trei.priviria.domain.PermanentFailure
import dev.trei.priviria.domain.RetryableFailure
import dev.trei.priviria.domain.ScheduleMarker
import dev.trei.priviria.domain.WebhookPreset
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.IOException

/** Posts the rendered message as JSON to the destination's URL, shaped by its preset. */
class WebhookDestination(private val httpClient: OkHttpClient) : DestinationSender {
    override val type: DestinationType = DestinationType.WEBHOOK

    override suspend fun deliver(destination: Destination, message: OutgoingMessage, messageId: Long): ScheduleMarker {
        val webhook = destination as? Destination.Webhook ?: return PermanentFailure("INVALID", false)
        val payload = when (webhook.preset) {
            WebhookPreset.SLACK -> buildJsonObject { put("text", message.text) }
            WebhookPreset.DISCORD -> buildJsonObject { put("content", message.text) }
            WebhookPreset.GENERIC -> buildJsonObject {
                put("text", message.text)
                put("sender", message.sender)
                put("body", message.body)
                put("receivedAt", message.receivedAtMillis)
                put("source", message.source.name)
                put("simSlot", message.simSlot)
                put("title", message.title)
                put("app", message.app)
                put("rule", message.ruleName)
                put("device", message.deviceId)
                put("id", message.deliveryId)
            }
        }
        val request = Request.Builder().url(webhook.url)
            .apply { webhook.headers.forEach { (name, value) -> header(name, value) } }
            .post(payload.toString().toRequestBody(JSON_MEDIA_TYPE))
            .build()
        return withContext(Dispatchers.IO) {
            try {
                httpClient.newCall(request).execute().use { HttpStatusClassifier.classify(it.code, "WEBHOOK") }
            } catch (e: IOException) {
                RetryableFailure("WEBHOOK_NETWORK")
            }
        }
    }

    private companion object {
        val JSON_MEDIA_TYPE = "application/json; charset=utf-8".toMediaType()
    }
}
