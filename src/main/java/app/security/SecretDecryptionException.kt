package app.security

/** A stored secret could not be decrypted: its key is gone, or the text is not what the key wrote. */
class SecretDecryptionException(cause: Throwable) : Exception(cause)
