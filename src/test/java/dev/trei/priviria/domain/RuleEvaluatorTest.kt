package dev.trei.priviria.domain

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class RuleEvaluatorTest {
    private val phone = Destination.Sms("d1", "+15552223333")
    private val hook = Destination.Webhook("d2", "https://example.test/h")
    private val bot = Destination.TelegramOwnBot("d4", "tok", "42")

    private fun ctx(day: Weekday = Weekday.WED, minute: Int = 600, paused: Boolean = false, halted: Boolean = false,
                    types: Set<DestinationType> = DestinationType.values().toSet()) =
        EvaluationContext(day, minute, "10:00", "Pixel", types, paused, halted)

    private fun msg(body: String = "hello", sender: String = "+15550001111", slot: Int? = null, contacts: Boolean = false) =
        IncomingMessage(SourceType.SMS, sender, body, 0L, slot, contactsReadable = contacts)

    private fun rule(id: Long, vararg dests: Destination, priority: Int = 0, enabled: Boolean = true,
                     filters: RuleFilters = RuleFilters(), sources: Set<SourceType> = setOf(SourceType.SMS),
                     template: String = "{sender}: {body}") =
        ForwardingRule(id = id, enabled = enabled, priority = priority, sources = sources, filters = filters,
            template = template, destinations = dests.toList())

    private fun reason(r: ForwardingRule, m: IncomingMessage = msg(), c: EvaluationContext = ctx()): SkipReason? =
        RuleEvaluator.evaluate(m, listOf(r), c).skipped.singleOrNull()?.reason

    @Test
    fun everyMatchingRuleForwardsButEachDestinationGetsOneCopy() {
        val later = rule(1, Destination.Sms("d3", "(555) 222-3333"), bot, priority = 5)
        val first = rule(2, phone, hook)
        val result = RuleEvaluator.evaluate(msg(), listOf(later, first), ctx())
        val text = "+15550001111: hello"
        assertEquals(listOf(Decision(2, phone, text), Decision(2, hook, text), Decision(1, bot, text)), result.forwards)
        assertEquals(emptyList<RuleSkip>(), result.skipped)
    }

    @Test
    fun neverForwardsBackToTheSender() {
        val loop = msg(sender = "15552223333")
        assertEquals(SkipReason.SELF_FORWARD_LOOP, reason(rule(1, Destination.Sms("d1", "+1 555 222 3333")), loop))
        assertEquals(listOf(hook), RuleEvaluator.evaluate(loop, listOf(rule(1, phone, hook)), ctx()).forwards.map { it.destination })
    }

    @Test
    fun haltPauseAndNoRulesStopEverything() {
        val rules = listOf(rule(1, phone))
        val otp = msg("Your OTP is 1234")
        assertEquals(Evaluation(true, emptyList(), emptyList(), SkipReason.SERVICE_PAUSED),
            RuleEvaluator.evaluate(otp, rules, ctx(paused = true, halted = true)))
        assertEquals(SkipReason.PAUSED, RuleEvaluator.evaluate(otp, rules, ctx(paused = true)).globalReason)
        assertEquals(Evaluation(false, emptyList(), emptyList(), SkipReason.NO_RULES), RuleEvaluator.evaluate(msg(), emptyList(), ctx()))
    }

    @Test
    fun filtersSkipWithTheirReason() {
        val wrap = RuleFilters(activeDays = setOf(Weekday.WED), activeWindow = TimeWindow(1320, 360))
        val cases = listOf(
            reason(rule(1, phone, enabled = false)) to SkipReason.DISABLED,
            reason(rule(1, phone, sources = emptySet())) to SkipReason.INVALID_RULE,
            reason(rule(1, phone, filters = RuleFilters(otpMode = OtpMode.ALLOW))) to SkipReason.INVALID_RULE,
            reason(rule(1, phone, sources = setOf(SourceType.NOTIFICATION))) to SkipReason.SOURCE_MISMATCH,
            reason(rule(1, phone, filters = RuleFilters(senderDeny = listOf("(555) 000-1111")))) to SkipReason.SENDER_DENIED,
            reason(rule(1, phone, filters = RuleFilters(senderAllow = listOf("555")))) to SkipReason.SENDER_NOT_ALLOWED,
            reason(rule(1, phone, filters = RuleFilters(senderAllow = listOf(" ")))) to null,
            reason(rule(1, phone, filters = RuleFilters(unknownSendersOnly = true))) to SkipReason.CONTACTS_UNAVAILABLE,
            reason(rule(1, phone, filters = RuleFilters(unknownSendersOnly = true)), msg(contacts = true)) to null,
            reason(rule(1, phone, filters = RuleFilters(keywordsInclude = listOf("hello", "bye"), keywordMode = KeywordMode.ALL))) to SkipReason.KEYWORD_MISSING,
            reason(rule(1, phone, filters = RuleFilters(keywordsInclude = listOf("HELLO", "bye")))) to null,
            reason(rule(1, phone, filters = RuleFilters(keywordsExclude = listOf(" ")))) to null,
            reason(rule(1, phone, filters = RuleFilters(keywordsExclude = listOf("Hell")))) to SkipReason.KEYWORD_EXCLUDED,
            reason(rule(1, phone, filters = RuleFilters(bodyRegex = "^\\d+$"))) to SkipReason.REGEX_MISMATCH,
            reason(rule(1, phone, filters = RuleFilters(simSlot = SimSlot.SIM2)), msg(slot = 0)) to SkipReason.SIM_MISMATCH,
            reason(rule(1, phone, filters = RuleFilters(simSlot = SimSlot.SIM1)), msg(slot = 0)) to null,
            reason(rule(1, phone, filters = wrap), c = ctx(Weekday.WED, 23 * 60)) to null,
            reason(rule(1, phone, filters = wrap), c = ctx(Weekday.THU, 120)) to null,
            reason(rule(1, phone, filters = wrap), c = ctx(Weekday.WED, 120)) to SkipReason.OUTSIDE_SCHEDULE,
            reason(rule(1, phone, filters = wrap), c = ctx(Weekday.WED, 600)) to SkipReason.OUTSIDE_SCHEDULE,
            reason(rule(1, phone), msg("verification code 123456")) to SkipReason.SENSITIVE_BLOCKED,
            reason(rule(1, phone, filters = RuleFilters(otpMode = OtpMode.ONLY, otpRiskAcknowledged = true))) to SkipReason.NOT_OTP,
            reason(rule(1, Destination.Webhook("d2", "http://example.test/h"))) to SkipReason.NO_DESTINATION,
            reason(rule(1, Destination.Sms("d1", "12"))) to SkipReason.NO_DESTINATION,
            reason(rule(1, hook), c = ctx(types = setOf(DestinationType.SMS))) to SkipReason.NO_DESTINATION,
        )
        cases.forEachIndexed { i, (got, want) -> assertEquals("case $i", want, got) }
    }

    @Test
    fun templateValuesAndSmsTruncation() {
        val body = "x".repeat(200)
        val r = rule(1, phone, hook, template = "{sim}|{device}|{time}|{body}")
        val out = RuleEvaluator.evaluate(msg(body, slot = 0), listOf(r), ctx()).forwards.associate { it.destination to it.text }
        val full = "SIM 1|Pixel|10:00|$body"
        assertEquals(full, out[hook])
        assertEquals(full.take(150) + "...", out[phone])
        assertTrue(RuleEvaluator.evaluate(msg(), listOf(r), ctx()).forwards.all { it.text.startsWith("|Pixel|") })
    }
}
