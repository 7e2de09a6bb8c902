package app.delivery2

import storage.LogDao
import app.ads2.MessageLogEntry
import dev.trei.priviria.analytics.NotificationKind
import dev.trei.priviria.domain.AttemptResolution
import dev.trei.priviria.domain.AwaitingConfirmation
import dev.trei.priviria.domain.OutgoingMessage as DeliveryRequest
import dev.trei.priviria.domain.Destination
import dev.trei.priviria.domain.DestinationSender
import dev.trei.priviria.domain.DestinationType
import dev.trei.priviria.domain.Entitlements
import dev.trei.priviria.domain.Evaluation
import dev.trei.priviria.domain.EvaluationContext
import dev.trei.priviria.domain.ForwardingRule
import dev.trei.priviria.domain.IncomingMessage
import dev.trei.priviria.domain.LogStatus
import dev.trei.priviria.domain.PermanentFailure
import dev.trei.priviria.domain.RecoveryAction
import dev.trei.priviria.domain.RetryableFailure
import dev.trei.priviria.domain.RuleEvaluator
import dev.trei.priviria.domain.ScheduleMarker
import dev.trei.priviria.domain.Sent
import dev.trei.priviria.domain.SkipReason
import dev.trei.priviria.domain.SourceType
import dev.trei.priviria.domain.TemplateRenderer
import dev.trei.priviria.domain.TemplateValues
import java.util.concurrent.CancellationException
import app.common.ForwardNotifier
import app.retry.RetryScheduler
import app.rules.ForwardingRuleRepository
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsEvents

/**
 * Turns captured messages into logged delivery attempts, delivers queued attempts through the
 * [DestinationSender] registered for each destination type, and records every outcome in the
 * message log.
 */
class ForwardingEngine(
    private val logDao: LogDao,
    private val ruleRepository: ForwardingRuleRepository,
    senders: List<DestinationSender>,
    private val retryScheduler: RetryScheduler,
    /** Posts the optional local result notification. */
    private val notifier: ForwardNotifier?,
    private val deviceIdProvider: () -> String,
    private val entitlementsProvider: () -> Entitlements,
    private val contextFlagProvider: () -> Boolean,
    /** Reports caught delivery faults. */
    private val errorReporter: (context: String, error: Throwable) -> Unit,
    /** Told the new status and the time after each recorded outcome. */
    private val statusListener: (LogStatus, Long) -> Unit,
    /** Receives low-cardinality analytics events. */
    private val analyticsSink: (AnalyticsEvent) -> Unit,
) {
    private val clock: () -> Long = { System.currentTimeMillis() }

    /** Senders keyed by the destination type they deliver to. */
    private val sendersByType: Map<DestinationType, DestinationSender> = senders.associateBy { it.type }

    /**
     * Evaluates [message] over the store's enabled rules, read once. For every destination a
     * matching rule renders out, one `PENDING` attempt row is inserted. When no rule matches,
     * exactly one `SKIPPED` [MessageLogEntry] carrying *why* is written instead.
     *
     * Rules locked by the current entitlements never run; a message that only a locked rule would
     * have matched is logged as `SKIPPED(PREMIUM_REQUIRED)` instead of `NO_RULES`.
     *
     * Returns the inserted attempt row ids, or an empty list for a skip.
     */
    suspend fun fanOut(message: IncomingMessage, moment: Moment, manualRun: Boolean): List<Long> {
        val context = EvaluationContext(
            moment.weekday,
            moment.minuteOfDay,
            moment.timeLabel,
            moment.deviceName,
            sendersByType.keys,
            manualRun,
            contextFlagProvider(),
        )
        val rules = ruleRepository.loadRules().filter { it.enabled }
        val entitlements = entitlementsProvider()
        val locked = entitlements.applyFreeRuleLimit(rules).locked
        // Locked rules are removed by value, so only rules the entitlements allow can yield
        // deliveries or skips here.
        var evaluation = RuleEvaluator.evaluate(message, rules - locked.toSet(), context)
        val deliveries = evaluation.forwards
        // Locked rules are evaluated a second time only to choose the skip reason; their
        // deliveries are never inserted.
        if (deliveries.isEmpty() && locked.isNotEmpty() &&
            RuleEvaluator.evaluate(message, locked, context).forwards.isNotEmpty()
        ) {
            // The original matched flag is kept, the skips are cleared and PREMIUM_REQUIRED is
            // forced, so it takes precedence over any per-rule skip reason at the fallback below.
            evaluation = Evaluation(evaluation.sensitive, deliveries, emptyList(), SkipReason.PREMIUM_REQUIRED)
        }
        val base = MessageLogEntry(
            id = 0L,
            timestampMillis = message.receivedAtMillis,
            sender = message.sender,
            body = message.body,
            isSensitive = evaluation.sensitive,
            source = message.source,
            simSlot = message.simSlot,
            title = message.title,
            app = message.app,
            status = LogStatus.SKIPPED,
            reason = null,
            ruleId = null,
            destinationId = null,
            destinationType = null,
            destinationLabel = "",
            text = null,
            attempts = 0,
            lastError = null,
            updatedAtMillis = clock(),
            sentAtMillis = null,
        )
        val planned = evaluation.forwards
        val skipReason = if (planned.isNotEmpty()) {
            null
        } else {
            // Precedence runs from the evaluation's own reason, to the first per-rule skip, and
            // finally to NO_RULES, so a skip row always carries a non-null reason.
            evaluation.globalReason ?: evaluation.skipped.firstOrNull()?.reason ?: SkipReason.NO_RULES
        }
        val logged = base.copy(reason = skipReason?.name)
        if (planned.isEmpty()) {
            logDao.insertMessage(logged)
            return emptyList()
        }
        // Every attempt row copies the shared capture fields from logged; buildAttempt resets
        // skipReason, which is null here in any case.
        return planned.map { logDao.insertMessage(buildAttempt(logged, it.ruleId, it.destination, it.text)) }
    }

    /** Derives one pending attempt row for [destination] from a capture row. */
    fun buildAttempt(
        base: MessageLogEntry, ruleId: Long, destination: Destination, text: String,
    ): MessageLogEntry = base.copy(
        status = LogStatus.PENDING,
        reason = null,
        ruleId = ruleId,
        destinationId = destination.id,
        destinationType = destination.type.name,
        destinationLabel = destination.displayName(),
        text = text,
    )

    /** Whether the entry's destination type needs network; unknown or missing types do. */
    fun requiresNetwork(entry: MessageLogEntry): Boolean {
        val typeName = entry.destinationType ?: return true
        // A type name no longer present in DestinationType is treated as needing network, so
        // delivery waits for connectivity instead of running too early.
        return DestinationType.entries.firstOrNull { it.name == typeName }?.requiresNetwork ?: true
    }

    /**
     * Records an [outcome] reported for a still pending attempt and schedules a retry when the
     * outcome is retryable.
     */
    suspend fun handleOutcome(entryId: Long, outcome: ScheduleMarker) {
        val entry = logDao.getMessageById(entryId) ?: return
        // A row that is already SENT or FAILED is left unchanged, so a late or duplicate outcome
        // cannot overwrite a final state.
        if (entry.status != LogStatus.PENDING) return
        val rule = entry.ruleId?.let { ruleRepository.findRuleById(it) }
        // The attempt count is recorded as stored, without adding one, because the delivery that
        // produced this outcome was already counted.
        val resolution = recordOutcome(entry, outcome, rule)
        if (resolution != AttemptResolution.RETRY) return
        retryAttempt(entry)
    }

    /**
     * Performs one delivery of a pending attempt and records its outcome. Returns null when the
     * entry is gone or no longer pending.
     */
    suspend fun deliverAttempt(entryId: Long): AttemptResolution? {
        val entry = logDao.getMessageById(entryId) ?: return null
        if (entry.status != LogStatus.PENDING) return null
        // The increment is written only through recordOutcome, so a row gone missing between reads
        // never has its count advanced.
        val attempts = entry.attempts + 1
        val rule = entry.ruleId?.let { ruleRepository.findRuleById(it) }
        val destination = rule?.destinations?.firstOrNull { it.id == entry.destinationId }
        val sender = destination?.let { sendersByType[it.type] }
        val outcome: ScheduleMarker = when {
            // Both a deleted rule and a destination removed from the rule end the attempt as
            // permanent, with no relink.
            rule == null || destination == null -> PermanentFailure("DESTINATION_REMOVED", false)
            sender == null -> PermanentFailure("DESTINATION_UNAVAILABLE", false)
            destination.isBroken -> PermanentFailure("NEEDS_RELINK", true)
            else -> try {
                sender.deliver(destination, buildRequest(entry, rule), entryId)
            } catch (error: CancellationException) {
                // Cancellation is rethrown so that the coroutine stops, rather than being logged
                // as a retryable fault.
                throw error
            } catch (error: Exception) {
                errorReporter("worker.deliver.${destination.type.name.lowercase()}", error)
                // Any unexpected exception counts as retryable, so it uses up the attempt budget
                // rather than failing immediately.
                RetryableFailure(error::class.simpleName ?: UNEXPECTED_ERROR)
            }
        }
        // A sender that asks for a relink marks the stored destination accordingly.
        if (outcome is PermanentFailure && outcome.relink && rule != null && destination != null &&
            !destination.isBroken
        ) {
            ruleRepository.updateDestination(rule.id, destination.markedBroken())
        }
        return recordOutcome(
            entry.copy(attempts = attempts),
            outcome,
            rule,
        )
    }

    /** Delivers one attempt and, when it ends retryable, schedules the next try. */
    suspend fun deliverAndScheduleRetry(entryId: Long) {
        if (deliverAttempt(entryId) != AttemptResolution.RETRY) return
        // The row is read again because recordOutcome stored the incremented attempt count, and
        // the backoff is computed from that count.
        val entry = logDao.getMessageById(entryId)
        if (entry != null) {
            retryAttempt(entry)
        }
    }

    /** Schedules the first delivery of an attempt row without delay. */
    suspend fun scheduleDelivery(entryId: Long) {
        val entry = logDao.getMessageById(entryId) ?: return
        retryScheduler.schedule(
            entryId = entryId,
            requiresNetwork = requiresNetwork(entry),
            delaySeconds = 0L,
            replaceExisting = false,
            expedited = true,
        )
    }

    /**
     * Forwards an SMS from [sender] with [body] through the rule [ruleId] alone, to each of its
     * destinations that has a registered sender, and schedules every inserted attempt. Returns the
     * inserted row ids, or an empty list when the rule does not exist.
     */
    suspend fun forwardWithRule(ruleId: Long, sender: String, body: String): List<Long> {
        val rule = ruleRepository.findRuleById(ruleId) ?: return emptyList()
        val now = clock()
        val rendered = TemplateRenderer.render(
            rule.template,
            TemplateValues(sender, body, "", "", "", "", deviceIdProvider()),
        )
        val base = MessageLogEntry(
            id = 0L,
            timestampMillis = now,
            sender = sender,
            body = body,
            isSensitive = false,
            source = SourceType.SMS,
            simSlot = null,
            title = null,
            app = null,
            status = LogStatus.SKIPPED,
            reason = null,
            ruleId = null,
            destinationId = null,
            destinationType = null,
            destinationLabel = "",
            text = null,
            attempts = 0,
            lastError = null,
            updatedAtMillis = clock(),
            sentAtMillis = null,
        )
        // Destinations that have no registered sender are dropped without a row, so no attempt is
        // created that could only fail.
        val destinations = rule.destinations.filter { it.type in sendersByType.keys }
        val ids = destinations.map { destination ->
            val text = if (destination is Destination.Sms) TemplateRenderer.truncateBody(rendered) else rendered
            logDao.insertMessage(buildAttempt(base, rule.id, destination, text))
        }
        // Scheduling starts only after every row has been inserted.
        for (id in ids) {
            scheduleDelivery(id)
        }
        return ids
    }

    /** Schedules the next try of [entry] with exponential backoff. */
    fun retryAttempt(entry: MessageLogEntry) {
        // 30 s doubled per earlier attempt, capped at five hours.
        val exponent = (if (entry.attempts < 1) 1 else entry.attempts) - 1
        // Example: attempts 1, 2, 3 give delays of 30, 60 and 120 s. The shift cap keeps 30 shl 20
        // within Long range, and the delay cap stops growth at 18 000 s from the tenth attempt on
        // (30 shl 10 = 30 720).
        val delaySeconds = (RETRY_BASE_SECONDS shl exponent.coerceAtMost(MAX_BACKOFF_SHIFT))
            .coerceAtMost(MAX_RETRY_DELAY_SECONDS)
        retryScheduler.schedule(
            entryId = entry.id,
            requiresNetwork = requiresNetwork(entry),
            delaySeconds = delaySeconds,
            replaceExisting = true,
            expedited = false,
        )
    }

    /**
     * Puts a failed attempt back to `PENDING` with a fresh attempt budget and schedules it.
     * Returns false when the entry is missing, not failed, or lacks its rule or destination.
     */
    suspend fun resend(entryId: Long): Boolean {
        val entry = logDao.getMessageById(entryId) ?: return false
        if (entry.status != LogStatus.FAILED || entry.ruleId == null || entry.destinationId == null) return false
        // Resetting attempts to 0 gives the resent row the full MAX_ATTEMPTS budget again.
        logDao.updateMessage(entry.copy(
            status = LogStatus.PENDING,
            attempts = 0,
            lastError = null,
            updatedAtMillis = clock(),
        ))
        retryScheduler.schedule(
            entryId = entryId,
            requiresNetwork = requiresNetwork(entry),
            delaySeconds = 0L,
            replaceExisting = true,
            expedited = false,
        )
        return true
    }

    /** Posts the result notification for a sent or failed entry when the rule asks for one. */
    fun notifyFor(entry: MessageLogEntry, rule: ForwardingRule) {
        if (!rule.notifyResults) return
        when (entry.status) {
            LogStatus.SENT -> notifier?.let {
                it.post(entry, NotificationKind.FORWARD_SENT, it.context.getString(2131755192, entry.destinationLabel))
            }
            LogStatus.FAILED -> notifier?.let {
                it.post(entry, NotificationKind.FORWARD_FAILED, it.context.getString(2131755191, entry.destinationLabel))
            }
            else -> Unit
        }
    }

    /** Builds the request a sender receives for [entry]. */
    fun buildRequest(entry: MessageLogEntry, rule: ForwardingRule): DeliveryRequest = DeliveryRequest(
        text = entry.text ?: "",
        sender = entry.sender,
        body = entry.body,
        receivedAtMillis = entry.timestampMillis,
        source = entry.source,
        simSlot = entry.simSlot,
        title = entry.title,
        app = entry.app,
        ruleName = rule.name,
        deviceId = deviceIdProvider(),
        deliveryId = "e${entry.id}",
    )

    /**
     * Records one attempt's outcome. [Sent] closes the attempt `SENT`; a retryable error stays
     * pending while the attempt budget lasts and ends the attempt `FAILED` once it is used up.
     *
     * [rule] is the attempt's origin rule, read only for its result notification.
     *
     * Returns the [AttemptResolution] so a caller can tell a retryable outcome from a terminal one.
     */
    suspend fun recordOutcome(entry: MessageLogEntry, outcome: ScheduleMarker, rule: ForwardingRule?): AttemptResolution {
        val attempts = entry.attempts
        val resolution = when (outcome) {
            Sent -> AttemptResolution.SENT
            AwaitingConfirmation -> AttemptResolution.AWAITING_CONFIRMATION
            is PermanentFailure -> AttemptResolution.FAILED
            is RetryableFailure -> if (attempts < MAX_ATTEMPTS) {
                AttemptResolution.RETRY
            } else {
                AttemptResolution.FAILED
            }
        }
        val now = clock()
        val error = when (outcome) {
            is RetryableFailure -> outcome.error
            is PermanentFailure -> outcome.error
            else -> null
        }
        val updated = when (resolution) {
            AttemptResolution.SENT -> entry.copy(
                status = LogStatus.SENT,
                lastError = null,
                updatedAtMillis = now,
                sentAtMillis = now,
            )
            // While a confirmation is awaited the status stays PENDING and only the timestamp
            // moves, which restarts the stale clock in recoverStale.
            AttemptResolution.AWAITING_CONFIRMATION -> entry.copy(updatedAtMillis = now)
            // A retry keeps the row PENDING and stores the latest error as its reason.
            AttemptResolution.RETRY -> entry.copy(
                lastError = error,
                updatedAtMillis = now,
            )
            AttemptResolution.FAILED -> entry.copy(
                status = LogStatus.FAILED,
                lastError = error,
                updatedAtMillis = now,
            )
        }
        logDao.updateMessage(updated)
        // The listener and analytics are told after the write, and they receive the stored status,
        // which stays PENDING for retry and awaiting outcomes.
        statusListener(updated.status, now)
        val event = when (updated.status) {
            LogStatus.SENT -> AnalyticsEvent(
                name = "forward_sent",
                properties = mapOf(
                    "destination_type" to AnalyticsEvents.destinationTypeName(updated.destinationType),
                    "attempts" to updated.attempts.toString(),
                ),
            )
            LogStatus.FAILED -> AnalyticsEvent(
                name = "forward_failed",
                properties = mapOf(
                    "destination_type" to AnalyticsEvents.destinationTypeName(updated.destinationType),
                    "attempts" to updated.attempts.toString(),
                    "reason" to AnalyticsEvents.standardFailureKind(error),
                ),
            )
            else -> null
        }
        if (event != null) {
            analyticsSink(event)
        }
        // With a null rule, as when the rule was deleted, no result notification is posted.
        rule?.let { notifyFor(updated, it) }
        return resolution
    }

    /** Log retention: deletes the log rows captured more than [retentionMillis] ago; returns how many. */
    suspend fun deleteOlderThan(retentionMillis: Long): Int = logDao.deleteOlderThan(clock() - retentionMillis)

    /**
     * Reconciles `PENDING` rows untouched for ten minutes: they are requeued, except an SMS attempt
     * already tried, which waits for its confirmation and is failed as `UNCONFIRMED` after thirty
     * minutes. Returns how many rows were examined.
     */
    suspend fun recoverStale(): Int {
        val now = clock()
        // The query fetches only rows that are already stale, so the age check below repeats the
        // bound from the same now value.
        val pending = logDao.pendingOlderThan(now - STALE_PENDING_MILLIS)
        for (entry in pending) {
            val age = now - entry.updatedAtMillis
            val action = if (age >= STALE_PENDING_MILLIS) {
                // Non-SMS rows, and SMS rows that have not been tried yet, are simply requeued. An
                // SMS row already handed to the radio is not sent again, which avoids a duplicate
                // text.
                if (entry.destinationType != "SMS" || entry.attempts <= 0) {
                    RecoveryAction.REQUEUE
                } else if (age >= CONFIRMATION_ABANDONED_MILLIS) {
                    RecoveryAction.FAIL_UNCONFIRMED
                } else {
                    RecoveryAction.WAIT
                }
            } else {
                RecoveryAction.WAIT
            }
            when (action) {
                // replaceExisting is false, so a retry that is already scheduled keeps its
                // backoff.
                RecoveryAction.REQUEUE -> retryScheduler.schedule(
                    entryId = entry.id,
                    requiresNetwork = requiresNetwork(entry),
                    delaySeconds = 0L,
                    replaceExisting = false,
                    expedited = false,
                )
                RecoveryAction.FAIL_UNCONFIRMED -> {
                    val failed = entry.copy(
                        status = LogStatus.FAILED,
                        lastError = UNCONFIRMED_REASON,
                        updatedAtMillis = now,
                    )
                    // This failure skips recordOutcome, so no status listener call or analytics
                    // event is produced for it.
                    logDao.updateMessage(failed)
                    val rule = entry.ruleId?.let { ruleRepository.findRuleById(it) }
                    if (rule != null) {
                        notifyFor(failed, rule)
                    }
                }
                RecoveryAction.WAIT -> Unit
            }
        }
        // The return value counts every row examined, including those that only waited, not just
        // the rows that were changed.
        return pending.size
    }

    /**
     * Sends one test message rendered from [template] to a single [destination] directly. It is not
     * a logged attempt: no log row, no retry. A fault is reported and surfaced as
     * [RetryableFailure] carrying the exception's simple name.
     */
    suspend fun deliverTest(destination: Destination, template: String, sender: String, body: String): ScheduleMarker {
        val destinationSender = sendersByType[destination.type]
            ?: return PermanentFailure("DESTINATION_UNAVAILABLE", false)
        // Unlike a logged attempt, a destination that is not ready is reported without changing
        // the stored destination.
        if (!destination.isReady) return PermanentFailure("NEEDS_RELINK", false)
        val now = clock()
        val rendered = TemplateRenderer.render(
            template,
            TemplateValues(sender, body, "", "", "", "", deviceIdProvider()),
        )
        val request = DeliveryRequest(
            text = if (destination is Destination.Sms) TemplateRenderer.truncateBody(rendered) else rendered,
            sender = sender,
            body = body,
            receivedAtMillis = now,
            source = SourceType.SMS,
            simSlot = null,
            title = null,
            app = null,
            ruleName = "",
            deviceId = deviceIdProvider(),
            deliveryId = "t$now",
        )
        return try {
            // -1 marks that no log row exists, so no outcome can be routed back for this delivery.
            destinationSender.deliver(destination, request, -1L)
        } catch (error: CancellationException) {
            throw error
        } catch (error: Exception) {
            errorReporter("worker.test.${destination.type.name.lowercase()}", error)
            RetryableFailure(error::class.simpleName ?: UNEXPECTED_ERROR)
        }
    }

    private companion object {
        /** Failure kind used when a caught exception has no simple name. */
        const val UNEXPECTED_ERROR = "UNEXPECTED"

        /** First retry delay after a transient error; doubles per attempt. */
        const val RETRY_BASE_SECONDS = 30L

        /** Upper bound of the shift applied to [RETRY_BASE_SECONDS]. */
        const val MAX_BACKOFF_SHIFT = 20

        /** Longest retry delay: five hours. */
        const val MAX_RETRY_DELAY_SECONDS = 18_000L

        /** A retryable error is retried while fewer attempts than this were made. */
        const val MAX_ATTEMPTS = 8

        /** Pending rows are reconciled only after ten minutes without an update. */
        const val STALE_PENDING_MILLIS = 600_000L
        /**
         * Thirty minutes without confirmation after an SMS attempt fails the row as UNCONFIRMED.
         */
        const val CONFIRMATION_ABANDONED_MILLIS = 1_800_000L
        const val UNCONFIRMED_REASON = "UNCONFIRMED"
    }
}
