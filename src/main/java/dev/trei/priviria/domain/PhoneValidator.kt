package dev.trei.priviria.domain

/** Phone number normalization and comparison. */
object PhoneValidator {

    /**
     * Keep only digits.
     * A leading '+' is preserved so international numbers stay distinguishable.
     */
    fun normalize(raw: String): String {
        val trimmed = raw.trim()
        val hasPlus = trimmed.startsWith("+")
        val digits = trimmed.filter { it.isDigit() }
        // Only digits survive after the optional '+', e.g. " +1 (555) 123-4567" becomes
        // "+15551234567".
        return (if (hasPlus) "+" else "") + digits
    }

    /** A user-entered number must look like a plausible phone number. */
    fun isValid(raw: String): Boolean {
        val normalized = normalize(raw)
        val digitsOnly = normalized.removePrefix("+")
        // After normalize every character is a digit, so only the 7–15 length check decides.
        return digitsOnly.all { it.isDigit() } && digitsOnly.length in 7..15
    }

    /**
     * Loop prevention: is the sender the same number we forward to?
     *
     * Local and international representations are frequently mixed
     * (e.g. incoming "+15551234567" vs configured "5551234567"), so we
     * also compare the trailing 10 digits.
     */
    fun isSameNumber(left: String, right: String): Boolean {
        val na = normalize(left).removePrefix("+")
        val nb = normalize(right).removePrefix("+")
        // Two empty numbers must not count as equal, or digit-free input would look like a loop.
        if (na.isBlank() || nb.isBlank()) return false
        if (na == nb) return true
        if (na.length >= 10 && nb.length >= 10) {
            // E.g. "15551234567" and "5551234567" both end in "5551234567"; shorter numbers need
            // an exact match.
            return na.takeLast(10) == nb.takeLast(10)
        }
        return false
    }
}
