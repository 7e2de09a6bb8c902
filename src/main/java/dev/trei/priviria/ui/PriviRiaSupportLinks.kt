package dev.trei.priviria.ui

/**
 * Fixed outbound links used by the App Info / support card.
 */
object PriviRiaSupportLinks {
    const val privacyUrl: String = "https://legal.example/privacy"
    const val termsUrl: String = "https://legal.example/terms"

    private const val supportPhone: String = "+10000000000"

    /**
     * WhatsApp deep link that opens a composed draft. The text is
     * percent-encoded for use as a URL query parameter; a blank [message]
     * yields an empty draft.
     */
    fun whatsAppUrl(message: String): String =
        "whatsapp://send?phone=$supportPhone&text=${message.percentEncode()}"
}

private fun String.percentEncode(): String = buildString {
    val unreserved = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_.~"
    // Works on UTF-8 bytes, not chars: "é" becomes "%C3%A9" and a space becomes "%20".
    for (byte in this@percentEncode.encodeToByteArray()) {
        // Bytes of multi-byte characters are negative, so they map to chars outside unreserved and
        // are always escaped.
        val c = byte.toInt().toChar()
        if (c in unreserved) {
            append(c)
        } else {
            append('%')
            // Masking with 0xFF yields 0..255; padding keeps two hex digits, e.g. newline 0x0A
            // gives "%0A".
            append(byte.toInt().and(0xFF).toString(16).uppercase().padStart(2, '0'))
        }
    }
}
