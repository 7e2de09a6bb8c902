package dev.trei.priviria.sms

import dev.trei.priviria.data.MessageLogDao
import dev.trei.priviria.data.MessageLogEntry
import dev.trei.priviria.domain.DeliveryStatus
import dev.trei.priviria.domain.ForwardingEngine
import dev.trei.priviria.domain.Outcome
import dev.trei.priviria.domain.ParsedSms
import dev.trei.priviria.domain.Rule

/**
 * Orchestrates a single forwarding attempt:
 *   1. Evaluate the incoming SMS against the configured rule (pure engine).
 *   2. Persist a MessageLogEntry describing the outcome.
 *   3. If the engine said "forward", send via the provided MessageSender.
 *
 * This class has no direct dependency on android.telephony or Application, so it
 * can be used from a ForegroundService, a WorkManager worker, or a test.
 */
class ForwardingWorker(
    private val dao: MessageLogDao,
    private val sender: MessageSender,
) {
    /**
     * Processes a parsed SMS end-to-end. Returns the persisted log row's id.
     */
    suspend fun process(parsed: ParsedSms, rule: Rule): Long {
        // Every SMS is logged, whether it is forwarded or not; only forwarded ones become PENDING.
        val decision = ForwardingEngine.evaluate(parsed, rule)

        val outcome = if (decision.forward) Outcome.FORWARDED else Outcome.SKIPPED
        val delivery = if (decision.forward) DeliveryStatus.PENDING else DeliveryStatus.NONE

        val entry = MessageLogEntry(
            timestampMillis = parsed.timestampMillis,
            sender = parsed.sender,
            body = parsed.body,
            isSensitive = decision.isSensitive,
            outcome = outcome,
            reason = decision.skipReason?.name,
            destination = rule.destinationNumber,
            deliveryStatus = delivery,
            sentAtMillis = null,
        )
        // Inserting first gives a row id the send callback can use to find this row later.
        val id = dao.insert(entry)

        // A forward decision with null text is logged as FORWARDED/PENDING, but nothing is sent.
        if (decision.forward && decision.text != null) {
            val result = sender.send(rule.destinationNumber, decision.text, id)
            if (result == SendResult.ERROR) {
                // The send was rejected synchronously, so the failure is definite;
                // record it now.
                dao.updateDelivery(id, DeliveryStatus.FAILED, sentAt = null)
                // Called after updateDelivery, so both the delivery status and the outcome show
                // the failure.
                dao.markFailed(id)
            }
            // Success here ("dispatched to the modem") stays PENDING until the
            // matching broadcast arrives — see SmsSender's result-PendingIntent
            // path and SendResultReceiver.
        }
        // The id is returned even for skipped messages, since every call inserts a row.
        return id
    }
}
