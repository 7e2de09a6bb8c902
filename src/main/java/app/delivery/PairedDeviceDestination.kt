/*
 * Encrypts an outgoing message for a paired device and posts it to the relay's "relay/pair"
 * endpoint. deliver first requires a PairedDevice destination and a stored pair key, then
 * serializes a PairPayload to JSON and seals it with AES-GCM. It uses a fresh nonce and binds the
 * pair id as associated data. The Base64 ciphertext and nonce go to the relay together with the
 * delivery id. ReceiptMapper then turns the relay's reply into a schedule marker and reports quota
 * to the sink.
 */
package app.delivery

import api.Result
import app.encoding.Base64
import dev.trei.priviria.domain.Destination
import dev.trei.priviria.domain.DestinationSender
import dev.trei.priviria.domain.DestinationType
import dev.trei.priviria.domain.OutgoingMessage as InboundMessage
import dev.trei.priviria.domain.PairPayload
import dev.trei.priviria.domain.PermanentFailure
import dev.trei.priviria.domain.ScheduleMarker
import dev.trei.priviria.net.NetworkClient
import dev.trei.priviria.net.RelayReceipt
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import reporting.ReceiptSink
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec

class PairedDeviceDestination(
    private val relayClient: NetworkClient,
    private val pairingStore: PairRepository,
    private val resultSink: ReceiptSink,
) : DestinationSender {

    override val type: DestinationType = DestinationType.PAIRED_DEVICE

    override suspend fun deliver(
        destination: Destination,
        message: InboundMessage,
        nowMillis: Long,
    ): ScheduleMarker {
        // A destination of another subtype cannot be sent here, so it is a permanent failure with
        // relink false.
        val dest = destination as? Destination.PairedDevice
            ?: return PermanentFailure("INVALID", false)
        // No stored key means the pairing is gone, so this failure sets relink to true.
        val pairKey = pairingStore.loadPairKey(dest.pairId)
            ?: return PermanentFailure("PAIR_MISSING", true)

        val payload = PairPayload(
            kind = message.source.name.lowercase(),
            sender = message.sender,
            title = message.title,
            body = message.body,
            receivedAt = message.receivedAtMillis,
            simSlot = message.simSlot,
            app = message.app,
        )
        val payloadJson = PairPayload.json.encodeToString(PairPayload.serializer(), payload)

        // A new random 12-byte nonce is drawn for every message, because GCM must never reuse a
        // nonce under the same key. It is sent in the clear beside the ciphertext.
        val nonce = ByteArray(12).also { SecureRandom().nextBytes(it) }
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        // The 128-bit authentication tag is appended to the ciphertext by doFinal.
        cipher.init(
            Cipher.ENCRYPT_MODE,
            SecretKeySpec(pairKey, "AES"),
            GCMParameterSpec(128, nonce),
        )
        // The pair id's UTF-8 bytes are authenticated but not encrypted, so decryption fails
        // unless the same id is supplied. GCM requires this call before doFinal.
        cipher.updateAAD(dest.pairId.toByteArray(Charsets.UTF_8))
        val ciphertext = cipher.doFinal(payloadJson.toByteArray(Charsets.UTF_8))

        val body = buildJsonObject {
            put("pairId", dest.pairId)
            put("ciphertext", Base64.encode(ciphertext))
            put("nonce", Base64.encode(nonce))
            // The delivery id is sent as clientMessageId, and the post below is marked idempotent.
            put("clientMessageId", message.deliveryId)
        }
        val result: Result<RelayReceipt> =
            relayClient.post(relayClient.jsonRequest("relay/pair", body), RelayReceipt.serializer(), idempotent = true)
        return ReceiptMapper.mapResult(result, resultSink)
    }
}
