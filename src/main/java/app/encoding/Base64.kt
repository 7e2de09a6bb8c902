package app.encoding

/** Standard padded Base64 of keys, nonces and ciphertexts exchanged with the paired device. */
object Base64 {
    fun encode(bytes: ByteArray): String = java.util.Base64.getEncoder().encodeToString(bytes)

    @Throws(Base64DecodeException::class)
    fun decode(value: String): ByteArray =
        try {
            java.util.Base64.getDecoder().decode(value)
        } catch (e: IllegalArgumentException) {
            throw Base64DecodeException(e.message, e)
        }
}

class Base64DecodeException(message: String?, cause: Throwable?) : IllegalArgumentException(message, cause)
