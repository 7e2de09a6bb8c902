package app.pair

import app.encoding.Base64
import app.encoding.Base64DecodeException
import java.security.MessageDigest

/**
 * Fingerprint of a public key, shown to the user for verification.
 *
 * The key is Base64-decoded (URL-safe `-` and `_` are accepted), hashed
 * with SHA-256, and the first 16 bytes of the digest are hex-encoded
 * without separators. Returns null when the key is not valid Base64.
 */
object KeyFingerprints {
    @JvmStatic
    fun computeFingerprint(publicKey: String): String? =
        try {
            val raw = try {
                // URL-safe characters are mapped to the standard alphabet before decoding, so both
                // encodings of one key give the same fingerprint.
                Base64.decode(publicKey.replace('-', '+').replace('_', '/'))
            } catch (e: Base64DecodeException) {
                throw InvalidKeyException("Not base64", e)
            }
            val digest = MessageDigest.getInstance("SHA-256").digest(raw)
            // Sixteen digest bytes, two hex characters each, give a 32-character fingerprint.
            val head = digest.take(16).joinToString("") { "%02x".format(it) }
            head
        } catch (_: InvalidKeyException) { null }

    /**
     * Short comparison code for a pair of public keys.
     *
     * The two decoded keys are sorted by unsigned byte order, so both
     * sides get the same result regardless of argument order, then
     * concatenated and hashed with SHA-256. The first 4 bytes of the
     * digest are rendered as a 6-digit decimal code in the form
     * `XXX XXX`.
     */
    @Throws(InvalidKeyException::class)
    fun safetyNumber(publicKeyA: String, publicKeyB: String): String {
        val ordered = listOf(
            PairCrypto.decode(publicKeyA),
            PairCrypto.decode(publicKeyB),
        ).sortedWith(Comparator(::compareUnsigned))
        val concat = ordered[0] + ordered[1]
        // Hashing the sorted pair means both devices derive the same code for the same two keys,
        // whichever side calls first.
        val digest = MessageDigest.getInstance("SHA-256").digest(concat)
        // Fold the first 4 bytes into an unsigned value, then
        // take modulo 1_000_000 so the code is 6 decimal digits.
        var value = 0L
        // Masking with 0xFF stops sign extension of negative bytes; four bytes fit below 2^32, so
        // the Long never overflows.
        for (i in 0 until 4) value = (value shl 8) or (digest[i].toLong() and 0xFF)
        // Padding keeps leading zeros, so a remainder of 4_211 becomes "004211" and renders as
        // "004 211".
        val code = (value % 1_000_000L).toString().padStart(6, '0')
        return "${code.substring(0, 3)} ${code.substring(3)}"
    }
}

// Unsigned lexicographic order of two byte arrays; a shorter prefix sorts first.
private fun compareUnsigned(a: ByteArray, b: ByteArray): Int {
    for (i in 0 until minOf(a.size, b.size)) {
        val diff = (a[i].toInt() and 0xFF) - (b[i].toInt() and 0xFF)
        if (diff != 0) return diff
    }
    return a.size - b.size
}
