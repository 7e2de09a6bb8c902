/*
 * Sends a message through one of two relay endpoints, chosen by the constructor's kind. deliver
 * dispatches on kind: 0 goes to deliverEmail, and any other value goes to deliverTelegram. Each
 * branch first requires the matching Destination subtype and otherwise returns a permanent
 * "INVALID" failure. It then builds a JSON body with the message text and the delivery id as
 * clientMessageId. The body is posted idempotently, and ReceiptMapper maps the reply and reports
 * quota.
 */
package app.delivery

import api.Result
import dev.trei.priviria.domain.Destination
import dev.trei.priviria.domain.DestinationSender
import dev.trei.priviria.domain.DestinationType
import dev.trei.priviria.domain.OutgoingMessage as InboundMessage
import dev.trei.priviria.domain.PermanentFailure
import dev.trei.priviria.domain.ScheduleMarker
import dev.trei.priviria.net.NetworkClient
import dev.trei.priviria.net.RelayReceipt
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import reporting.ReceiptSink

/** Relay destination; [kind] 0 is the e-mail relay, 1 the Telegram relay. */
class RelayDestination(
    private val relayClient: NetworkClient,
    private val resultSink: ReceiptSink,
    private val kind: Int,
) : DestinationSender {

    /**
     * Only kind 1 reports the Telegram type. Every other value reports the e-mail type.
     */
    override val type: DestinationType =
        if (kind == 1) DestinationType.TELEGRAM_TREI else DestinationType.EMAIL_TREI

    override suspend fun deliver(
        destination: Destination,
        message: InboundMessage,
        nowMillis: Long,
    ): ScheduleMarker = when (kind) {
        // The branch is chosen by kind, not by the destination's subtype. A mismatched destination
        // is rejected inside the branch.
        0 -> deliverEmail(destination, message)
        else -> deliverTelegram(destination, message)
    }

    private suspend fun deliverEmail(
        destination: Destination,
        message: InboundMessage,
    ): ScheduleMarker {
        // The e-mail relay addresses the recipient by its id, which it resolves itself.
        val dest = destination as? Destination.EmailTrei
            ?: return PermanentFailure("INVALID", false)
        val sender = message.sender
        // The subject names the original sender. For example, sender "+123" gives "SMS Forwarder:
        // +123".
        val subject = "SMS Forwarder: $sender"
        val body = buildJsonObject {
            put("recipientId", dest.recipientId)
            put("subject", subject)
            // The plain message text is sent, unlike the paired path, which sends structured
            // fields.
            put("text", message.text)
            put("clientMessageId", message.deliveryId)
        }
        val result: Result<RelayReceipt> =
            relayClient.post(relayClient.jsonRequest("relay/email", body), RelayReceipt.serializer(), idempotent = true)
        return ReceiptMapper.mapResult(result, resultSink)
    }

    private suspend fun deliverTelegram(
        destination: Destination,
        message: InboundMessage,
    ): ScheduleMarker {
        // The Telegram relay addresses the chat through the destination's link id.
        val dest = destination as? Destination.TelegramTrei
            ?: return PermanentFailure("INVALID", false)
        val body = buildJsonObject {
            put("linkId", dest.linkId)
            put("text", message.text)
            put("clientMessageId", message.deliveryId)
        }
        val result: Result<RelayReceipt> =
            relayClient.post(relayClient.jsonRequest("relay/telegram", body), RelayReceipt.serializer(), idempotent = true)
        return ReceiptMapper.mapResult(result, resultSink)
    }
}
