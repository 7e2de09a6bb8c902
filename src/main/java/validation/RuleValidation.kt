package validation

import dev.trei.priviria.domain.DestinationType
import dev.trei.priviria.domain.ForwardingRule
import dev.trei.priviria.domain.OtpMode
import dev.trei.priviria.domain.RuleProblem
import dev.trei.priviria.domain.TimeWindow

/** Problems of the rule itself, whatever the device can deliver to; a rule with any never runs. */
fun ForwardingRule.validationProblems(): List<RuleProblem> {
    val problems = mutableListOf<RuleProblem>()
    if (sources.isEmpty()) problems += RuleProblem.NO_SOURCES
    if (filters.bodyRegex.isNotBlank() && runCatching { Regex(filters.bodyRegex) }.isFailure) {
        problems += RuleProblem.INVALID_REGEX
    }
    val window = filters.activeWindow
    if (window != null && (window.startMinute !in TimeWindow.validMinutes || window.endMinute !in TimeWindow.validMinutes)) {
        problems += RuleProblem.INVALID_TIME_WINDOW
    }
    if (filters.activeDays.isEmpty()) problems += RuleProblem.NO_ACTIVE_DAYS
    if (filters.otpMode != OtpMode.BLOCK && !filters.otpRiskAcknowledged) problems += RuleProblem.OTP_NOT_ACKNOWLEDGED
    return problems
}

/** Every problem of [rule], with its destinations checked against the [availableTypes]. */
fun ruleProblems(rule: ForwardingRule, availableTypes: Set<DestinationType>): List<RuleProblem> {
    val problems = rule.validationProblems().toMutableList()
    if (rule.destinations.isEmpty()) problems += RuleProblem.NO_DESTINATION
    if (rule.destinations.any { it.type !in availableTypes }) problems += RuleProblem.DESTINATION_UNAVAILABLE
    if (rule.destinations.any { !it.isReady }) problems += RuleProblem.DESTINATION_INCOMPLETE
    return problems
}
