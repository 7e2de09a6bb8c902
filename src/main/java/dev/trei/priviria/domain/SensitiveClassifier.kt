package dev.trei.priviria.domain

/**
 * Flags messages that look like authentication codes or passwords.
 *
 * Sensitive messages are never forwarded unless the user has explicitly
 * allowed it for this rule.
 */
object SensitiveClassifier {

    private val keywords = listOf(
        "otp",
        "one-time password",
        "one time password",
        "one-time code",
        "verification code",
        "verify code",
        "security code",
        "login code",
        "auth code",
        "2fa",
        "two-factor",
        "passcode",
        "password",
        "pin ",
        "do not share",
        "don't share",
    )

    // A standalone run of 4-8 digits is a strong OTP signal when paired
    // with the word "code".
    private val codeHint = Regex("\\b\\d{4,8}\\b")

    fun isSensitive(sms: ParsedSms): Boolean {
        // Lowercasing makes every keyword and "code" check case-insensitive.
        val body = sms.body.lowercase()
        // Plain substring match, so "otp" also fires inside longer words, and "pin " needs a
        // trailing space; any hit makes it sensitive.
        if (keywords.any { it in body }) return true
        // "code" plus a standalone 4–8 digit token in the same message.
        if ("code" in body && codeHint.containsMatchIn(body)) return true
        return false
    }
}
