package dev.trei.priviria.domain

/**
 * Pure decision logic: should this incoming message be forwarded,
 * and if so, into what text? No Android types here — fully unit testable.
 */
object ForwardingEngine {

    fun evaluate(sms: ParsedSms, rule: Rule): Decision {
        // Computed before the checks so skipped decisions still report whether the message was
        // sensitive.
        val sensitive = SensitiveClassifier.isSensitive(sms)

        // Checks run in order and the first match wins, so a disabled rule reports DISABLED even
        // with a blank destination.
        val skipReason: SkipReason? = when {
            !rule.enabled -> SkipReason.DISABLED
            rule.destinationNumber.isBlank() -> SkipReason.NO_DESTINATION
            PhoneValidator.isSameNumber(sms.sender, rule.destinationNumber) ->
                SkipReason.SELF_FORWARD_LOOP
            // Forwarding sensitive text needs both the opt-in and its acknowledgement; either one
            // missing blocks it.
            sensitive && (!rule.allowSensitive || !rule.sensitiveAcknowledged) ->
                SkipReason.SENSITIVE_BLOCKED
            else -> null
        }

        return if (skipReason != null) {
            Decision(forward = false, text = null, skipReason = skipReason, isSensitive = sensitive)
        } else {
            Decision(
                forward = true,
                text = MessageFormatter.format(sms),
                skipReason = null,
                isSensitive = sensitive,
            )
        }
    }
}
