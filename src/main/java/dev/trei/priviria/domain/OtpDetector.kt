package dev.trei.priviria.domain

/**
 * OTP detection. A message "looks like an OTP" when its body contains an OTP keyword, or contains
 * "code" together with a 4‚Äď8 digit number.
 */
public object OtpDetector {
    /**
     * Matched as substrings of the lowercased body, so "password" also matches "passwords". The
     * trailing space in "pin " keeps words like "ping" from matching.
     */
    private val otpKeywords =
        listOf(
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

    /**
     * Word boundaries keep a 4‚Äď8 digit run from matching inside longer numbers, so "123456789"
     * does not match.
     */
    private val otpCodePattern = "\\b\\d{4,8}\\b".toRegex()

    public fun looksLikeOtp(body: String): Boolean {
        // Lowercased once so every keyword and "code" check is case-insensitive.
        val lower = body.lowercase()
        return otpKeywords.any { it in lower } ||
            ("code" in lower && otpCodePattern.containsMatchIn(lower))
    }
}
