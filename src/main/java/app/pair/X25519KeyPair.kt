package app.pair

/** Raw 32-byte X25519 keys made by [PairCrypto.generate]. */
class X25519KeyPair(val privateKey: ByteArray, val publicKey: ByteArray)
