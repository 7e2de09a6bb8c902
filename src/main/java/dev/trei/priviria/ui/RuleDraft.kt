/*
 * Holds a forwarding rule while it is edited, keeping free-text fields as strings and converting
 * to and from the domain ForwardingRule. fromForwardingRule turns sets into CSV text with setToCsv
 * and window minutes into text with TimeUtils.formatMinutes. toForwardingRule parses them back
 * with csvToSet and TimeUtils.parseMinutes, and trims the name, priority and regex. problems
 * validates the built rule, then adds the input errors that the conversion hides.
 */
package dev.trei.priviria.ui

import csv.csvToSet
import csv.setToCsv
import dev.trei.priviria.domain.Destination
import dev.trei.priviria.domain.DestinationType
import dev.trei.priviria.domain.ForwardingRule
import dev.trei.priviria.domain.KeywordMode
import dev.trei.priviria.domain.OtpMode
import dev.trei.priviria.domain.RuleFilters
import dev.trei.priviria.domain.RuleProblem
import dev.trei.priviria.domain.SimSlot
import dev.trei.priviria.domain.SourceType
import dev.trei.priviria.domain.TimeWindow
import dev.trei.priviria.domain.Weekday
import kotlinx.serialization.Serializable
import app.ui.screens.TimeUtils
import validation.ruleProblems

// An editable rule draft: strings for text fields so partial input is
// representable. Validation runs on the rule built by [toForwardingRule].

@Serializable
data class RuleDraft(
    val id: Long = 0,
    val name: String = "",
    val enabled: Boolean = true,
    val priority: String = "0",
    val sources: Set<SourceType> = setOf(SourceType.SMS),
    val senderAllow: String = "",
    val senderDeny: String = "",
    val unknownSendersOnly: Boolean = false,
    val keywordsInclude: String = "",
    val keywordMode: KeywordMode = KeywordMode.ANY,
    val keywordsExclude: String = "",
    val bodyRegex: String = "",
    val simSlot: SimSlot = SimSlot.ANY,
    val activeDays: Set<Weekday> = Weekday.entries.toSet(),
    val windowStart: String = "",
    val windowEnd: String = "",
    val otpMode: OtpMode = OtpMode.BLOCK,
    val otpRiskAcknowledged: Boolean = false,
    val template: String = "From: {sender}\n{body}",
    val destinations: List<Destination> = emptyList(),
    val smsNumberInput: String = "",
    val needsDestination: Boolean = false,
    val notifyResults: Boolean = false,
) {
    /**
     * Returns a window only when both ends parse. If either end is blank or parseMinutes rejects
     * it, the result is null, so filling in only one end gives no window at all.
     */
    fun parseTimeWindow(): TimeWindow? {
        val start = TimeUtils.parseMinutes(windowStart) ?: return null
        val end = TimeUtils.parseMinutes(windowEnd) ?: return null
        return TimeWindow(start, end)
    }

    /** Builds the forwarding rule described by this draft. */
    fun toForwardingRule(updatedAtMillis: Long): ForwardingRule {
        val filters = RuleFilters(
            senderAllow = senderAllow.csvToSet(),
            senderDeny = senderDeny.csvToSet(),
            unknownSendersOnly = unknownSendersOnly,
            keywordsInclude = keywordsInclude.csvToSet(),
            keywordMode = keywordMode,
            keywordsExclude = keywordsExclude.csvToSet(),
            bodyRegex = bodyRegex.trim(),
            simSlot = simSlot,
            activeDays = activeDays,
            activeWindow = parseTimeWindow(),
            otpMode = otpMode,
            otpRiskAcknowledged = otpRiskAcknowledged,
        )
        // Priority falls back to 0 when the trimmed text is not an Int, so "  7 " becomes 7 and
        // "abc" becomes 0.
        return ForwardingRule(
            id = id,
            name = name.trim(),
            enabled = enabled,
            priority = priority.trim().toIntOrNull() ?: 0,
            sources = sources,
            filters = filters,
            template = template,
            destinations = destinations,
            needsDestination = needsDestination && destinations.isEmpty(),
            notifyResults = notifyResults,
            updatedAtMillis = updatedAtMillis,
        )
    }

    /** Every problem of this draft, without duplicates. */
    fun problems(availableTypes: Set<DestinationType>): List<RuleProblem> {
        val problems = mutableListOf<RuleProblem>()
        // 0 is passed as the timestamp because this rule is built only to be checked, never
        // returned.
        problems += ruleProblems(toForwardingRule(updatedAtMillis = 0), availableTypes)
        // Time window text present but unparsable.
        if ((windowStart.isNotBlank() || windowEnd.isNotBlank()) && parseTimeWindow() == null) {
            // This check is needed because toForwardingRule silently turns an unparsable window
            // into null, so ruleProblems cannot detect it. For example, a start that is filled in
            // with a blank end is reported here.
            problems += RuleProblem.INVALID_TIME_WINDOW
        }
        // Blank priority is accepted and becomes 0. Only non-blank text that toIntOrNull rejects
        // is flagged, such as "1.5" or a number outside the Int range.
        if (priority.trim().isNotEmpty() && priority.trim().toIntOrNull() == null) {
            problems += RuleProblem.INVALID_PRIORITY
        }
        // distinct keeps each problem's first occurrence, so problems from ruleProblems keep their
        // order ahead of the two added here.
        return problems.distinct()
    }

    companion object {
        /** Problems that concern the rule's destinations. */
        val destinationProblems = setOf(
            RuleProblem.NO_DESTINATION,
            RuleProblem.DESTINATION_UNAVAILABLE,
            RuleProblem.DESTINATION_INCOMPLETE,
        )

        /**
         * Reverses toForwardingRule. A rule with no active window yields blank start and end
         * texts, which parse back to a null window. smsNumberInput is not restored and keeps its
         * empty default.
         */
        fun fromForwardingRule(rule: ForwardingRule): RuleDraft {
            val filters = rule.filters
            return RuleDraft(
                id = rule.id,
                name = rule.name,
                enabled = rule.enabled,
                priority = rule.priority.toString(),
                sources = rule.sources,
                senderAllow = filters.senderAllow.setToCsv(),
                senderDeny = filters.senderDeny.setToCsv(),
                unknownSendersOnly = filters.unknownSendersOnly,
                keywordsInclude = filters.keywordsInclude.setToCsv(),
                keywordMode = filters.keywordMode,
                keywordsExclude = filters.keywordsExclude.setToCsv(),
                bodyRegex = filters.bodyRegex,
                simSlot = filters.simSlot,
                activeDays = filters.activeDays,
                windowStart = filters.activeWindow?.let { TimeUtils.formatMinutes(it.startMinute) }.orEmpty(),
                windowEnd = filters.activeWindow?.let { TimeUtils.formatMinutes(it.endMinute) }.orEmpty(),
                otpMode = filters.otpMode,
                otpRiskAcknowledged = filters.otpRiskAcknowledged,
                template = rule.template,
                destinations = rule.destinations,
                needsDestination = rule.needsDestination,
                notifyResults = rule.notifyResults,
            )
        }
    }
}
