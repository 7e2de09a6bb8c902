/*
 * Derives a per-pair 32-byte key and decrypts messages with it. generate makes a clamped X25519
 * key pair, and combine turns a private key and a peer public key into a shared secret by a
 * Montgomery ladder over X25519Field. combine then runs that secret through HKDF-SHA256, bound to
 * the pairId. decryptPayload takes that derived key with base64 or base64url nonce and ciphertext
 * and opens AES-GCM, using the same pairId as associated data. Failures are reported as
 * CryptoException with a short reason.
 */
package app.pair

import app.encoding.Base64
import app.encoding.Base64DecodeException
import org.bouncycastle.crypto.digests.SHA256Digest
import org.bouncycastle.crypto.generators.HKDFBytesGenerator
import org.bouncycastle.crypto.params.HKDFParameters
import org.bouncycastle.math.ec.rfc7748.X25519
import org.bouncycastle.math.ec.rfc7748.X25519Field
import java.security.GeneralSecurityException
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * End-to-end crypto for a paired session: X25519 key agreement, HKDF key derivation
 * and AES-GCM decryption.
 */
object PairCrypto {
    /** Decode base64 or base64url, leniently accepting both alphabets. */
    fun decode(value: String): ByteArray {
        // Both alphabets are accepted by mapping the url-safe characters to the standard ones, and
        // a decode failure is rethrown as CryptoException.
        val std = value.replace('-', '+').replace('_', '/')
        return try {
            Base64.decode(std)
        } catch (err: Base64DecodeException) {
            throw CryptoException("Not base64", err)
        }
    }

    /** X25519 shared secret run through HKDF with info = "priviria-pair-v1|$pairId" (32 bytes). */
    fun combine(
        privateKey: ByteArray,
        peerPublicKey: ByteArray,
        pairId: String,
    ): ByteArray {
        // The key sizes are checked first, so the indexing below never reads past the end of a
        // short array.
        if (privateKey.size != 32 || peerPublicKey.size != 32) {
            throw CryptoException("X25519 keys must be 32 bytes", null)
        }
        val shared = ByteArray(32)
        val k = IntArray(8)
        for (i in k.indices) {
            // This packs the key little-endian into eight words; the top byte needs no mask
            // because shl 24 pushes its sign-extension bits out of the Int.
            k[i] = (privateKey[4 * i].toInt() and 0xFF) or
                ((privateKey[4 * i + 1].toInt() and 0xFF) shl 8) or
                ((privateKey[4 * i + 2].toInt() and 0xFF) shl 16) or
                (privateKey[4 * i + 3].toInt() shl 24)
        }
        // Clearing the top bit, setting bit 254 and clearing the low three bits matches the byte
        // clamp in generate, so an unclamped key gives the same scalar.
        k[7] = k[7] and 0x7FFFFFFF
        k[7] = k[7] or 0x40000000
        k[0] = k[0] and 7.inv()
        val du = IntArray(10)
        X25519Field.decode255(peerPublicKey, 0, du, 0)
        du[9] = du[9] and 0xFFFFFF
        val x1 = IntArray(10)
        X25519Field.copy(du, 0, x1, 0)
        var z1 = IntArray(10)
        z1[0] = 1
        var x2 = IntArray(10)
        x2[0] = 1
        var z2 = IntArray(10)
        val t1 = IntArray(10)
        val t2 = IntArray(10)
        // swap starts at 1 because the clamp always sets bit 254, so the first pass reads bit 253.
        var bit = 254
        var swap = 1
        while (true) {
            X25519Field.apm(x2, z2, t1, x2)
            X25519Field.apm(x1, z1, z2, x1)
            X25519Field.mul(t1, x1, t1)
            X25519Field.mul(x2, z2, x2)
            X25519Field.sqr(z2, z2)
            X25519Field.sqr(x1, x1)
            X25519Field.sub(z2, x1, t2)
            X25519Field.mul(t2, 121666, z1)
            X25519Field.add(z1, x1, z1)
            X25519Field.mul(z1, t2, z1)
            X25519Field.mul(x1, z2, x1)
            X25519Field.apm(t1, x2, x2, z2)
            X25519Field.sqr(x2, x2)
            X25519Field.sqr(z2, z2)
            X25519Field.mul(z2, du, z2)
            bit--
            val word = k[(bit ushr 5)]
            val shift = bit and 0x1F
            val bitFlag = (word ushr shift) and 1
            // differs is 1 only when this bit differs from the previous one, so the pairs are
            // exchanged without branching on key bits.
            val differs = swap xor bitFlag
            X25519Field.cswap(differs, x1, x2)
            X25519Field.cswap(differs, z1, z2)
            swap = bitFlag
            // The last pass reads bit 2; bits 2 to 0 are zero after clamping, and the three
            // doublings below account for them.
            if (bit < 3) break
        }
        for (i in 0 until 3) {
            val a = IntArray(10)
            val b = IntArray(10)
            X25519Field.apm(x1, z1, a, b)
            X25519Field.sqr(a, a)
            X25519Field.sqr(b, b)
            X25519Field.mul(a, b, x1)
            X25519Field.sub(a, b, a)
            X25519Field.mul(a, 121666, z1)
            X25519Field.add(z1, b, z1)
            X25519Field.mul(z1, a, z1)
        }
        // Dividing x by z (multiplying by z's inverse) gives the affine result, which is
        // normalized before it is encoded into 32 bytes.
        X25519Field.inv(z1, z1)
        X25519Field.mul(x1, z1, x1)
        X25519Field.normalize(x1)
        X25519Field.encode(x1, shared, 0)
        // The OR of all bytes is zero only if every byte is zero, and such a result is refused
        // before key derivation.
        var nz = 0
        for (b in shared) nz = nz or b.toInt()
        if (!(nz != 0)) {
            throw CryptoException("Peer public key is not usable", null)
        }

        // Putting pairId in the info label means the same shared secret yields a different key for
        // each pair.
        val info = ("priviria-pair-v1|$pairId").toByteArray(Charsets.UTF_8)
        val generator = HKDFBytesGenerator(SHA256Digest())
        // HKDF extract with an all-zero salt, then expand with the info label
        val zeroSalt = ByteArray(32)
        generator.init(HKDFParameters(shared, zeroSalt, info))
        val out = ByteArray(32)
        generator.generateBytes(out, 0, 32)
        return out
    }

    /** Fresh random X25519 key pair, returned as (privateKey, publicKey) 32-byte arrays. */
    fun generate(): X25519KeyPair {
        // Clamped the same way as in combine, so the stored private key is already a
        // valid X25519 scalar.
        val random = SecureRandom()
        val priv = ByteArray(32)
        random.nextBytes(priv)
        priv[0] = (priv[0].toInt() and 0xf8).toByte()
        priv[31] = ((priv[31].toInt() and 0x7f) or 0x40).toByte()

        val pub = ByteArray(32)
        // The public key is the base point multiplied by the clamped private scalar.
        X25519.scalarMultBase(priv, 0, pub, 0)
        val dest =
            X25519KeyPair(priv, pub)
        return dest
    }

    /** Decrypt one message: base64/base64url fields in, UTF-8 plaintext out. */
    fun decryptPayload(
        pairId: String,
        ciphertext: String,
        nonce: String,
        key: ByteArray,
    ): String {
        // The nonce is decoded outside the try, so its decode errors are not caught below.
        val nonceRaw = decode(nonce)
        if (nonceRaw.size != 12) {
            throw CryptoException("Nonce must be 12 bytes", null)
        }
        try {
            val instance = Cipher.getInstance("AES/GCM/NoPadding")
            instance.init(
                Cipher.DECRYPT_MODE,
                SecretKeySpec(key, "AES"),
                GCMParameterSpec(128, nonceRaw),
            )
            // Associated data must be supplied before doFinal; pairId is authenticated but not
            // encrypted.
            instance.updateAAD(pairId.toByteArray(Charsets.UTF_8))
            val plain = instance.doFinal(decode(ciphertext))
            return String(plain, Charsets.UTF_8)
        } catch (err: GeneralSecurityException) {
            throw CryptoException("Message failed authentication", err)
        }
    }
}
