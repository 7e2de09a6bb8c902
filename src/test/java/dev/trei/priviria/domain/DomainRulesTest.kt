package dev.trei.priviria.domain

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class DomainRulesTest {
    @Test
    fun otpDetection() {
        listOf("Your OTP: 4821", "Do not share this", "PIN 1234 expires", "Your code is 123456", "Passwords changed")
            .forEach { assertTrue(it, OtpDetector.looksLikeOtp(it)) }
        listOf("ping me", "code 123456789", "see you at 1830", "postcode 12", "")
            .forEach { assertFalse(it, OtpDetector.looksLikeOtp(it)) }
    }

    @Test
    fun templateRendering() {
        val v = TemplateValues("Bob", "hi {sender}", "09:30", "SIM 2", "Chat", "Title", "Phone")
        assertEquals("Bob|hi {sender}|09:30|SIM 2|Chat|Title|Phone {foo} {Body}",
            TemplateRenderer.render("{sender}|{body}|{time}|{sim}|{app}|{title}|{device} {foo} {Body}", v))
        assertEquals("From: Bob\nhi {sender}", TemplateRenderer.render("  \n", v))
        val max = "y".repeat(153)
        assertEquals(max, TemplateRenderer.truncateBody(max))
        assertEquals("y".repeat(150) + "...", TemplateRenderer.truncateBody(max + "z"))
    }

    @Test
    fun phoneAndEmailValidation() {
        assertEquals("+15551234567", PhoneValidator.normalize(" +1 (555) 123-4567"))
        listOf("+1 (555) 123-4567", "1234567", "123456789012345").forEach { assertTrue(it, PhoneValidator.isValid(it)) }
        listOf("123456", "1234567890123456", "", "abc").forEach { assertFalse(it, PhoneValidator.isValid(it)) }
        assertTrue(PhoneValidator.isSameNumber("+15551234567", "555-123-4567"))
        assertFalse(PhoneValidator.isSameNumber("+15551234567", "+15551234568"))
        assertFalse(PhoneValidator.isSameNumber("12345", "012345"))
        assertFalse(PhoneValidator.isSameNumber("", "()"))
        listOf("a@b.co", " me@mail.example.org ").forEach { assertTrue(it, EmailValidator.isValidEmail(it)) }
        listOf("a@b", "a b@c.de", "a@@b.de", "@b.de", "").forEach { assertFalse(it, EmailValidator.isValidEmail(it)) }
        val smtp = Destination.EmailSmtp("e", "smtp.example.test", 587, SmtpSecurity.STARTTLS, "u", "pw", listOf("a@b.co"))
        assertTrue(smtp.isReady)
        assertFalse(smtp.copy(to = listOf("a@b.co", "nope")).isReady)
        assertFalse(smtp.copy(port = 0).isReady)
    }

    @Test
    fun freeRuleLimit() {
        val free = (1L..3L).map { ForwardingRule(id = it, enabled = true, priority = (4 - it).toInt()) }
        val regex = ForwardingRule(id = 4, enabled = true, filters = RuleFilters(bodyRegex = "x"))
        val all = free + regex + ForwardingRule(id = 5)
        assertEquals(FreeLimitResult(listOf(free[2], free[1]), listOf(free[0], regex)),
            Entitlements(billingReady = true, premium = false, freeRules = 2).applyFreeRuleLimit(all))
        assertEquals(FreeLimitResult(free + regex, emptyList()), Entitlements(true, true, 2).applyFreeRuleLimit(all))
        assertEquals(FreeLimitResult(free + regex, emptyList()), Entitlements(false, false, 2).applyFreeRuleLimit(all))
        val custom = ForwardingRule(sources = setOf(SourceType.CALL), template = "{body}", filters = RuleFilters(activeDays = setOf(Weekday.MON)))
        assertEquals(setOf(PremiumFeature.SOURCES, PremiumFeature.TEMPLATES, PremiumFeature.SCHEDULE),
            Entitlements(true, false, 1).premiumFeaturesUsed(custom))
    }

    @Test
    fun rulesExportRoundTrip() {
        val dests = listOf(
            Destination.Sms("1", "+15551234567"),
            Destination.Webhook("2", "https://h.example/x", mapOf("Auth" to "secret-h"), WebhookPreset.SLACK),
            Destination.EmailSmtp("3", "smtp.example", 465, SmtpSecurity.SSL_TLS, "u", "secret-p", listOf("a@b.co")),
            Destination.PairedDevice("4", "secret-pair", "Tab"),
            Destination.TelegramOwnBot("5", "secret-token", "42"),
            Destination.TelegramTrei("6", "secret-link", "Me"),
            Destination.EmailTrei("7", "secret-rcpt", "me@b.co"),
        )
        val filters = RuleFilters(senderAllow = listOf("Bank"), keywordMode = KeywordMode.ALL, simSlot = SimSlot.SIM2,
            activeDays = setOf(Weekday.MON, Weekday.SUN), activeWindow = TimeWindow(1320, 360), otpMode = OtpMode.ALLOW, otpRiskAcknowledged = true)
        val rules = listOf(ForwardingRule(1, "all", true, 3, setOf(SourceType.SMS, SourceType.CALL), filters, "{body}", dests, false, true, 99))
        val json = DestinationJson.json.encodeToString(RulesExport.serializer(), RulesExport(rules, includesSecrets = true))
        assertEquals(RulesExport("priviria-rules", 1, true, rules), DestinationJson.json.decodeFromString(RulesExport.serializer(), json))
        assertTrue(json, json.contains("\"type\":\"telegram_own_bot\""))
        val redacted = rules.map { r -> r.copy(destinations = r.destinations.map(Destination::redacted)) }
        val safe = DestinationJson.json.encodeToString(RulesExport.serializer(), RulesExport(redacted, includesSecrets = false))
        assertFalse(safe, safe.contains("secret"))
        assertEquals(redacted, DestinationJson.json.decodeFromString(RulesExport.serializer(), safe).rules)
    }
}
