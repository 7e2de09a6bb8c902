package app.pair

/** A key that cannot be decoded or used; callers of the pairing crypto catch this type. */
open class InvalidKeyException(message: String?, cause: Throwable?) : Exception(message, cause)

/** Bad input to [PairCrypto]: not Base64, wrong key or nonce size, or a message failing authentication. */
class CryptoException(message: String?, cause: Throwable?) : InvalidKeyException(message, cause)
