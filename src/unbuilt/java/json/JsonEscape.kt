package json

internal object JsonEscape {
    /**
     * Writes [value] as a JSON string literal (with surrounding quotes) into [builder].
     * Escapes only what JSON strictly requires: `"`, `\`, and U+0000..U+001F control chars.
     * Valid non-ASCII (UTF-8) text is emitted raw, which is valid JSON.
     */
    fun writeEscaped(value: String, builder: StringBuilder) {
        builder.append('"')
        // Start of the stretch of plain chars still waiting to be copied in one append.
        var segmentStart = 0
        for (i in value.indices) {
            val c = value[i]
            // Chars at or above 0x5D fall outside the table and are copied raw.
            if (c.code < escapeTable.size && escapeTable[c.code] != null) {
                builder.append(value, segmentStart, i)
                builder.append(escapeTable[c.code])
                segmentStart = i + 1
            }
        }
        // When nothing was escaped, the whole string is appended at once; otherwise only the tail
        // after the last escape is added. For example, a"b gives a, \", then the tail b.
        if (segmentStart != 0) {
            builder.append(value, segmentStart, value.length)
        } else {
            builder.append(value)
        }
        builder.append('"')
    }

    // Pre-escaped sequences indexed by char code. A non-null entry means the char must be
    // escaped: control chars (< 0x20) as \u00XX or their short forms below, plus `"` and `\`.
    val escapeTable: Array<String?> = arrayOfNulls<String>(0x5D).also { table ->
        for (i in 0 until 0x20) {
            table[i] = "\\u" + i.shr(12).hexDigit() + i.shr(8).hexDigit() +
                i.shr(4).hexDigit() + i.hexDigit()
        }
        table[0x22] = "\\\""
        table[0x5C] = "\\\\"
        table[0x09] = "\\t"
        table[0x08] = "\\b"
        table[0x0A] = "\\n"
        table[0x0D] = "\\r"
        table[0x0C] = "\\f"
    }

    // Escape marker per char code: 1 for control chars, or the short escape letter where one
    // exists; `"` and `\` map to themselves.
    val escapeFlags: ByteArray = ByteArray(0x5D).also { table ->
        for (i in 0 until 0x20) {
            table[i] = 1
        }
        table[0x22] = '"'.code.toByte()
        table[0x5C] = '\\'.code.toByte()
        table[0x09] = 't'.code.toByte()
        table[0x08] = 'b'.code.toByte()
        table[0x0A] = 'n'.code.toByte()
        table[0x0D] = 'r'.code.toByte()
        table[0x0C] = 'f'.code.toByte()
    }

    /**
     * Only the low four bits are used, so higher bits from the shifts above are ignored. Digits
     * are lowercase.
     */
    fun Int.hexDigit(): Char = (this and 0xF).let { if (it < 10) '0' + it else 'a' + (it - 10) }
}
