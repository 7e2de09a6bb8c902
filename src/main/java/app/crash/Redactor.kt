package app.crash

// Redaction rules applied to crash report text before it is sent.
object Redactor {
    @JvmField
    val redactionRules: List<Pair<Regex, String>> = listOf(
        // Telegram bot token (`<digits>:<token>`), optionally prefixed with `bot`.
        Pair(
            Regex("\\b(?:bot)?\\d{6,}:[A-Za-z0-9_-]{30,}"), "***"
        ),
        Pair(Regex("(?i)\\b[a-z][a-z0-9+.-]*://\\S+"), "[url]"), // any scheme:// URL
        // E-mail addresses.
        Pair(
            Regex("[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}"), "***"
        ),
        Pair(Regex("(?i)\\b(bearer|basic)\\s+\\S+"), "$1 ***"),
        // Credentials written as `key=value` or `key: value`.
        Pair(
            Regex("(?i)\\b(token|secret|password|passwd|pwd|api[_-]?key|apikey|auth|authorization|pin|otp)\\b\\s*[:=]\\s*\\S+"),
            "$1=***"
        ),
        Pair(Regex("\\b[0-9a-fA-F]{16,}\\b"), "***"),
        // Runs of four or more digits.
        // Negative look-behind on `.kt:` / `.java:` keeps Kotlin/Java source line numbers visible.
        Pair(Regex("(?<!\\.kt:)(?<!\\.java:)\\d{4,}"), "***")
    )

    @JvmStatic
    fun redact(input: String): String {
        var out = input
        // Rules apply in list order, each on the output of the previous one; order changes the
        // result.
        for (rule in redactionRules) out = rule.first.replace(out, rule.second)
        return out
    }
}
