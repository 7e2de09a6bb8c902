package dev.trei.priviria.domain

/** Builds the outgoing forwarded SMS body: small provenance header + original body. */
object MessageFormatter {

    private const val SINGLE_SMS_LIMIT = 153

    fun format(sms: ParsedSms): String {
        // A blank sender still yields a readable header line.
        val from = sms.sender.ifBlank { "(unknown)" }
        val full = buildString {
            append("From: ").append(from).append('\n')
            append(sms.body)
        }
        // A 200-character result becomes its first 150 characters plus "...", exactly 153.
        return if (full.length <= SINGLE_SMS_LIMIT) {
            full
        } else {
            // Truncate to fit the limit, leaving room for the ellipsis.
            full.take(SINGLE_SMS_LIMIT - 3) + "..."
        }
    }
}
