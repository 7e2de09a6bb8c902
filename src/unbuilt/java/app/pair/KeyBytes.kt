package app.pair

import app.ads2.AdCallbackHolder
import app.ads2.PrecomputedPoint
import app.crypto.ByteArrays
import app.crypto.Curve25519Field
import app.curve.Curve25519Tables
import app.digest.DigestEngine
import app.encoding.Base64
import app.encoding.Base64DecodeException
import app.kdf.HkdfGenerator
import app.mac.KeyedHash
import app.params.KeyMaterial
import app.priviria.ui.ExtendedPoint
import app.rules.ForwardingRuleRepository
import com.google.android.gms.internal.play_billing.m0_2
import java.security.GeneralSecurityException
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * End-to-end crypto for a paired session: X25519 key agreement, HKDF key derivation
 * and AES-GCM decryption.
 */
object KeyBytes {
    /** Decode base64 or base64url, leniently accepting both alphabets. */
    fun decodeBase64Url(value: String): ByteArray {
        // Map base64url characters onto the standard alphabet so one decoder accepts input in
        // either form.
        val std = value.replace('-', '+').replace('_', '/')
        return try {
            Base64.decode(std)
        } catch (err: Base64DecodeException) {
            // Decode failures become CryptoException, so callers handle one exception type for
            // every bad input here.
            throw CryptoException("Not base64", err)
        }
    }

    /** X25519 shared secret run through HKDF with info = "priviria-pair-v1|$pairId" (32 bytes). */
    fun deriveSharedSecret(
        privateKey: ByteArray,
        peerPublicKey: ByteArray,
        pairId: String,
    ): ByteArray {
        // Both keys are read as exactly 32 bytes below; other lengths would index past the array
        // or ignore trailing bytes.
        if (privateKey.size != 32 || peerPublicKey.size != 32) {
            throw CryptoException("X25519 keys must be 32 bytes", null)
        }
        val shared = ByteArray(32)
        val k = IntArray(8)
        for (i in k.indices) {
            // Little-endian 32-bit words; the last byte needs no mask because shl 24 pushes its
            // sign-extension bits out of the Int.
            k[i] = (privateKey[4 * i].toInt() and 0xFF) or
                ((privateKey[4 * i + 1].toInt() and 0xFF) shl 8) or
                ((privateKey[4 * i + 2].toInt() and 0xFF) shl 16) or
                (privateKey[4 * i + 3].toInt() shl 24)
        }
        // X25519 clamping: clear bit 255, set bit 254, clear bits 0-2 so the scalar is a multiple
        // of the cofactor 8.
        k[7] = k[7] and 0x7FFFFFFF
        k[7] = k[7] or 0x40000000
        k[0] = k[0] and 7.inv()
        val du = IntArray(10)
        Curve25519Field.loadBytes(0, 0, peerPublicKey, du)
        Curve25519Field.loadBytes(16, 5, peerPublicKey, du)
        // Drops the top bits of the last limb so the high bit of the encoded u-coordinate is
        // ignored.
        du[9] = du[9] and 0xFFFFFF
        val x1 = IntArray(10)
        Curve25519Field.copy(0, 0, du, x1)
        var z1 = IntArray(10)
        z1[0] = 1
        var x2 = IntArray(10)
        x2[0] = 1
        var z2 = IntArray(10)
        val t1 = IntArray(10)
        val t2 = IntArray(10)
        // The ladder walks bits 254 down to 3. Bits 0-2 are always zero after clamping and are
        // covered by the three doublings after the loop.
        var bit = 254
        var swap = 1
        while (true) {
            Curve25519Field.addAndSub(x2, z2, t1, x2)
            Curve25519Field.addAndSub(x1, z1, z2, x1)
            Curve25519Field.mul(t1, x1, t1)
            Curve25519Field.mul(x2, z2, x2)
            Curve25519Field.square(z2, z2)
            Curve25519Field.square(x1, x1)
            Curve25519Field.sub(z2, x1, t2)
            Curve25519Field.mulSmall(t2, z1)
            Curve25519Field.add(z1, x1, z1)
            Curve25519Field.mul(z1, t2, z1)
            Curve25519Field.mul(x1, z2, x1)
            Curve25519Field.addAndSub(t1, x2, x2, z2)
            Curve25519Field.square(x2, x2)
            Curve25519Field.square(z2, z2)
            Curve25519Field.mul(z2, du, z2)
            bit--
            val word = k[(bit ushr 5)]
            val shift = bit and 0x1F
            val bitFlag = (word ushr shift) and 1
            // The swap happens only when this bit differs from the previous one. cswap takes a
            // mask rather than branching, so timing does not depend on key bits.
            val differs = swap xor bitFlag
            Curve25519Field.cswap(differs, x1, x2)
            Curve25519Field.cswap(differs, z1, z2)
            swap = bitFlag
            if (bit < 3) break
        }
        // Three doublings multiply by 8 for the cleared low bits. Example: scalar 8·m gives m
        // after the ladder, then 8·m here.
        for (i in 0 until 3) {
            val a = IntArray(10)
            val b = IntArray(10)
            Curve25519Field.addAndSub(x1, z1, a, b)
            Curve25519Field.square(a, a)
            Curve25519Field.square(b, b)
            Curve25519Field.mul(a, b, x1)
            Curve25519Field.sub(a, b, a)
            Curve25519Field.mulSmall(a, z1)
            Curve25519Field.add(z1, b, z1)
            Curve25519Field.mul(z1, a, z1)
        }
        // Convert from projective form: u = X / Z.
        Curve25519Field.invert(z1, z1)
        Curve25519Field.mul(x1, z1, x1)
        Curve25519Field.reduce(x1)
        Curve25519Field.storeBytes(0, 0, shared, x1)
        Curve25519Field.storeBytes(5, 16, shared, x1)
        // Accumulate every byte without stopping early. An all-zero result means the peer key
        // produced no usable secret and is rejected.
        var nz = 0
        for (b in shared) nz = nz or b.toInt()
        if (!(nz != 0)) {
            throw CryptoException("Peer public key is not usable", null)
        }

        // The pairId is bound into the key, so each pairId derives a different 32-byte key from
        // the same shared secret.
        val info = ("priviria-pair-v1|$pairId").toByteArray(Charsets.UTF_8)
        val digest = DigestEngine()
        val generator = HkdfGenerator()
        val mac = KeyedHash()
        mac.digest = digest
        mac.digestSize = 32
        mac.blockLength = 64
        mac.inputPad = ByteArray(64)
        mac.outputBuf = ByteArray(96)
        generator.mac = mac
        generator.hashLength = 32
        val ikm = ByteArrays.clone(shared)
        val infoCopy = ByteArrays.clone(info)
        val ikmCopy = ByteArrays.clone(ikm)
        // HKDF extract with an all-zero salt, then expand with the info label
        val zeroSalt = ByteArray(32)
        // Extract step: PRK = MAC(zeroSalt, shared). Expand then runs under the PRK.
        mac.init(KeyMaterial(zeroSalt, 1))
        mac.digest.update(ikmCopy, 0, ikmCopy.size)
        val prk = ByteArray(32)
        mac.doFinal(prk)
        mac.init(KeyMaterial(prk, 1))
        generator.info = ByteArrays.clone(infoCopy)
        generator.generatedCount = 0
        generator.currentBlock = ByteArray(32)
        val out = ByteArray(32)
        generator.expandNext()
        // generatedCount is 0 here, so offset is 0 and one 32-byte block fills the output. The
        // loop below runs only if more than 32 bytes were requested.
        val offset = generator.generatedCount % 32
        var copied = Math.min(32 - offset, 32)
        System.arraycopy(generator.currentBlock as ByteArray, offset, out, 0, copied)
        generator.generatedCount += copied
        var remaining = 32 - copied
        while (remaining > 0) {
            generator.expandNext()
            val chunk = Math.min(32, remaining)
            System.arraycopy(generator.currentBlock as ByteArray, 0, out, copied, chunk)
            generator.generatedCount += chunk
            remaining -= chunk
            copied += chunk
        }
        return out
    }

    /** Fresh random X25519 key pair, returned as (privateKey, publicKey) 32-byte arrays. */
    fun generateKeyPair(): X25519KeyPair {
        // Clamped the same way as in deriveSharedSecret, so the stored private key is already a
        // valid X25519 scalar.
        val random = SecureRandom()
        val priv = ByteArray(32)
        random.nextBytes(priv)
        priv[0] = (priv[0].toInt() and 0xf8).toByte()
        priv[31] = ((priv[31].toInt() and 0x7f) or 0x40).toByte()

        val pub = ByteArray(32)
        val x = IntArray(10)
        val y = IntArray(10)
        val scalar = ByteArray(32)
        System.arraycopy(priv, 0, scalar, 0, 32)
        scalar[0] = (scalar[0].toInt() and 0xf8).toByte()
        scalar[31] = ((scalar[31].toInt() and 0x7f) or 0x40).toByte()
        val holder = AdCallbackHolder(2)
        // The shared tables are built once under the lock. Later callers see precompTable non-null
        // and skip the build.
        synchronized(Curve25519Tables.lock) {
            if (Curve25519Tables.precompTable == null) {
                // 96 slots: 0-15 hold multiples of the base point, 16-31 multiples of the second
                // base point, and 32-95 eight groups of 8 combined points.
                val b0 = arrayOfNulls<ExtendedPoint>(96)
                val tempPoint = ForwardingRuleRepository(3)
                val basePointX = IntArray(10)
                val basePointY = IntArray(10)
                val x2 = Curve25519Tables.baseX
                Curve25519Field.copy(0, 0, x2, basePointX)
                val y2 = Curve25519Tables.baseY
                Curve25519Field.copy(0, 0, y2, basePointY)
                val p0 = ExtendedPoint(1)
                b0[0] = p0
                Curve25519Field.copy(0, 0, basePointX, p0.x as IntArray)
                Curve25519Field.copy(0, 0, basePointY, p0.y as IntArray)
                Curve25519Field.setOne(p0.z as IntArray)
                Curve25519Field.mul(basePointX, basePointY, p0.t as IntArray)
                val p1 = ExtendedPoint(1)
                val p2 = b0[0]
                Curve25519Tables.pointAdd(p2, p2, p1, tempPoint)
                // b0[i] = b0[i-1] + 2P, so slot i holds (2i+1)P. Example: slot 0 = P, slot 1 = 3P,
                // slot 15 = 31P.
                for (i in 1 until 16) {
                    val pi = ExtendedPoint(1)
                    b0[i] = pi
                    Curve25519Tables.pointAdd(b0[i - 1], p1, pi, tempPoint)
                }
                val basePoint2x = IntArray(10)
                val basePoint2y = IntArray(10)
                val xx = Curve25519Tables.x2Base
                Curve25519Field.copy(0, 0, xx, basePoint2x)
                val yy = Curve25519Tables.y2Base
                Curve25519Field.copy(0, 0, yy, basePoint2y)
                val p32 = ExtendedPoint(1)
                b0[16] = p32
                Curve25519Field.copy(0, 0, basePoint2x, p32.x as IntArray)
                Curve25519Field.copy(0, 0, basePoint2y, p32.y as IntArray)
                Curve25519Field.setOne(p32.z as IntArray)
                Curve25519Field.mul(basePoint2x, basePoint2y, p32.t as IntArray)
                val p4 = ExtendedPoint(1)
                val p5 = b0[16]
                Curve25519Tables.pointAdd(p5, p5, p4, tempPoint)
                // Same odd-multiple layout for the second base point in slots 16-31.
                for (i in 1 until 16) {
                    val p6 = b0[15 + i]
                    val p7 = ExtendedPoint(1)
                    b0[16 + i] = p7
                    Curve25519Tables.pointAdd(p6, p4, p7, tempPoint)
                }
                val tempPoint2 = AdCallbackHolder(2)
                Curve25519Field.copy(0, 0, x2, tempPoint2.owner as IntArray)
                Curve25519Field.copy(0, 0, y2, tempPoint2.handle as IntArray)
                Curve25519Field.setOne(tempPoint2.listener as IntArray)
                Curve25519Field.copy(0, 0, tempPoint2.owner as IntArray, tempPoint2.cache as IntArray)
                Curve25519Field.copy(0, 0, tempPoint2.handle as IntArray, tempPoint2.extra as IntArray)
                val array3 = Array(4) { ExtendedPoint(1) }
                val p8 = ExtendedPoint(1)
                var xsz = 32
                // Each group adds 1 + (1 + 2 + 4) = 8 entries, so xsz goes from 32 to 96 after 8
                // groups.
                for (l in 0 until 8) {
                    val p92 = ExtendedPoint(1)
                    b0[xsz] = p92
                    xsz++
                    for (h in 0 until 4) {
                        if (h == 0) {
                            Curve25519Tables.pointCopy(tempPoint2, p92)
                        } else {
                            Curve25519Tables.pointCopy(tempPoint2, p8)
                            Curve25519Tables.pointAdd(p92, p8, p92, tempPoint)
                        }
                        Curve25519Tables.pointDouble(tempPoint2)
                        Curve25519Tables.pointCopy(tempPoint2, array3[h])

                        // After the last doubling, we're done
                        if (l + h != 10) {
                            for (i in 1 until 8) {
                                Curve25519Tables.pointDouble(tempPoint2)
                            }
                        }
                    }
                    // The group's first entry is negated (x and t), and later entries are built by
                    // adding the saved points to earlier entries.
                    val p92x = p92.x as IntArray
                    for (i in 0 until 10) {
                        p92x[i] = -p92x[i]
                    }
                    val p92t = p92.t as IntArray
                    for (i in 0 until 10) {
                        p92t[i] = -p92t[i]
                    }
                    for (p10 in 0 until 3) {
                        val size = 1 shl p10
                        for (g in 0 until size) {
                            val p102 = ExtendedPoint(1)
                            b0[xsz] = p102
                            Curve25519Tables.pointAdd(b0[xsz - size], array3[p10], p102, tempPoint)
                            xsz++
                        }
                    }
                }
                Curve25519Tables.normalizeTable(b0)
                val k = Array(16) { PrecomputedPoint(6) }
                Curve25519Tables.precompA = k
                for (i in 0 until 16) {
                    val p1d = b0[i]!!
                    val p1c = k[i]
                    // Scale to Z = 1 and store y+x, y-x and x·y times a table constant, the three
                    // operands the addition loop reads.
                    Curve25519Field.mul(p1d.x as IntArray, p1d.z as IntArray, p1d.x as IntArray)
                    Curve25519Field.mul(p1d.y as IntArray, p1d.z as IntArray, p1d.y as IntArray)
                    Curve25519Field.addAndSub(
                        p1d.y as IntArray,
                        p1d.x as IntArray,
                        p1c.yMinusX as IntArray,
                        p1c.yPlusX as IntArray,
                    )
                    Curve25519Field.mul(p1d.x as IntArray, p1d.y as IntArray, p1c.xy2d as IntArray)
                    Curve25519Field.mul(p1c.xy2d as IntArray, Curve25519Tables.sqrtM1, p1c.xy2d as IntArray)
                    Curve25519Field.reduce(p1c.yPlusX as IntArray)
                    Curve25519Field.reduce(p1c.yMinusX as IntArray)
                    Curve25519Field.reduce(p1c.xy2d as IntArray)
                }
                val p1b = Array(16) { PrecomputedPoint(6) }
                Curve25519Tables.precompB = p1b
                for (i in 0 until 16) {
                    val p1d = b0[16 + i]!!
                    val p1c = p1b[i]
                    Curve25519Field.mul(p1d.x as IntArray, p1d.z as IntArray, p1d.x as IntArray)
                    Curve25519Field.mul(p1d.y as IntArray, p1d.z as IntArray, p1d.y as IntArray)
                    Curve25519Field.addAndSub(
                        p1d.y as IntArray,
                        p1d.x as IntArray,
                        p1c.yMinusX as IntArray,
                        p1c.yPlusX as IntArray,
                    )
                    Curve25519Field.mul(p1d.x as IntArray, p1d.y as IntArray, p1c.xy2d as IntArray)
                    Curve25519Field.mul(
                        p1c.xy2d as IntArray,
                        Curve25519Tables.sqrtM1,
                        p1c.xy2d as IntArray,
                    )
                    Curve25519Field.reduce(p1c.yPlusX as IntArray)
                    Curve25519Field.reduce(p1c.yMinusX as IntArray)
                    Curve25519Field.reduce(p1c.xy2d as IntArray)
                }
                // 64 points × 3 field elements × 10 limbs = 1920 ints.
                Curve25519Tables.precompTable = IntArray(1920)
                val table = Curve25519Tables.precompTable!!
                val p1f = IntArray(10)
                val p1g = IntArray(10)
                val p1h = IntArray(10)
                var pidx = 0
                for (l in 32 until 96) {
                    val p1d = b0[l]!!
                    Curve25519Field.mul(p1d.x as IntArray, p1d.z as IntArray, p1d.x as IntArray)
                    Curve25519Field.mul(p1d.y as IntArray, p1d.z as IntArray, p1d.y as IntArray)
                    Curve25519Field.addAndSub(
                        p1d.y as IntArray,
                        p1d.x as IntArray,
                        p1g,
                        p1f,
                    )
                    Curve25519Field.mul(p1d.x as IntArray, p1d.y as IntArray, p1h)
                    Curve25519Field.mul(p1h, Curve25519Tables.sqrtM1, p1h)
                    Curve25519Field.reduce(p1f)
                    Curve25519Field.reduce(p1g)
                    Curve25519Field.reduce(p1h)
                    Curve25519Field.copy(0, pidx, p1f, table)
                    Curve25519Field.copy(0, pidx + 10, p1g, table)
                    Curve25519Field.copy(0, pidx + 20, p1h, table)
                    pidx += 10 + 10 + 10
                }
            }
        }

        // Decode the scalar; add the group order when it is even, shift it right by one
        // and permute its bits for the table lookup
        val s = IntArray(8)
        for (i in s.indices) {
            s[i] = (
                (scalar[4 * i].toInt() and 0xff) or
                    ((scalar[4 * i + 1].toInt() and 0xff) shl 8) or
                    ((scalar[4 * i + 2].toInt() and 0xff) shl 16) or
                    (scalar[4 * i + 3].toInt() shl 24)
            )
        }
        // MASK is all ones only when s[0] is even, so the group order is added to even scalars
        // without branching.
        val npr = s[0].inv()
        var ncarry = 0L
        val MASK = (0L - (npr and 1).toLong()) and 0xffffffffL
        for (i in 0 until 8) {
            ncarry += (s[i].toLong() and 0xffffffffL) +
                (Curve25519Tables.groupOrder[i].toLong() and MASK)
            s[i] = ncarry.toInt()
            ncarry = ncarry ushr 32
        }
        // Shift the 256-bit value right by one, feeding a 1 into bit 31 of the top word.
        run {
            var carry = 1
            var i = 8
            while (--i >= 0) {
                val word = s[i]
                s[i] = (carry shl 31) or (word ushr 1)
                carry = word
            }
        }
        for (i in 0 until 8) {
            s[i] = m0_2.g(s[i], 0xAA00AA, 7)
            s[i] = m0_2.g(s[i], 0xCCCC, 14)
            s[i] = m0_2.g(s[i], 0xF000F0, 4)
            s[i] = m0_2.g(s[i], 0xFF00, 8)
        }

        val p1 = Curve25519Tables.precompTable!!
        val p2 = IntArray(10)
        val p3 = IntArray(10)
        val p4 = IntArray(10)
        val p5 = IntArray(10)
        val p1d = holder.owner as IntArray
        for (i in 0 until 10) p1d[i] = 0
        Curve25519Field.setOne(holder.handle as IntArray)
        Curve25519Field.setOne(holder.listener as IntArray)
        val p1c = holder.cache as IntArray
        for (i in 0 until 10) p1c[i] = 0
        Curve25519Field.setOne(holder.extra as IntArray)
        // Windows of 4 bits at shifts 28, 24, …, 0: 8 rounds over 8 words, with 7 doublings
        // between rounds.
        var bits = 28
        var index = 0
        var pm = p1
        while (true) {
            for (i in 0 until 8) {
                val p1f = s[i]
                val p1g = p1f ushr bits
                // The window's top bit is the sign. Complementing under that sign leaves a 3-bit
                // magnitude, 0-7.
                val neg = (p1g ushr 3) and 1
                val abs = (p1g xor -neg) and 7
                // Each word has its own block of 8 entries × 30 ints = 240 ints in the table.
                var off = i * 240
                for (j in 0 until 8) {
                    // p1h is all ones only when j == abs. Every entry is scanned and masked in, so
                    // the memory access pattern does not depend on the scalar.
                    val p1h = ((j xor abs).inv() and ((j xor abs) - 1)) shr 31
                    Curve25519Field.select(p1h, off, pm, p2)
                    Curve25519Field.select(p1h, off + 10, pm, p3)
                    Curve25519Field.select(p1h, off + 10 + 10, pm, p4)
                    off += 10 + 10 + 10
                }
                // Negation is applied relative to the previous window's sign, so the accumulator
                // flips only when the sign changes. The final flip follows the loop.
                Curve25519Field.negateIf(holder.owner as IntArray, neg xor index)
                Curve25519Field.negateIf(holder.cache as IntArray, neg xor index)
                index = neg
                Curve25519Field.addAndSub(
                    holder.handle as IntArray,
                    holder.owner as IntArray,
                    holder.handle as IntArray,
                    holder.owner as IntArray,
                )
                Curve25519Field.mul(holder.owner as IntArray, p2, holder.owner as IntArray)
                Curve25519Field.mul(holder.handle as IntArray, p3, holder.handle as IntArray)
                Curve25519Field.mul(holder.cache as IntArray, holder.extra as IntArray, p5)
                Curve25519Field.mul(p5, p4, p5)
                Curve25519Field.addAndSub(
                    holder.handle as IntArray,
                    holder.owner as IntArray,
                    holder.extra as IntArray,
                    holder.cache as IntArray,
                )
                Curve25519Field.addAndSub(
                    holder.listener as IntArray,
                    p5,
                    holder.handle as IntArray,
                    holder.owner as IntArray,
                )
                Curve25519Field.mul(
                    holder.owner as IntArray,
                    holder.handle as IntArray,
                    holder.listener as IntArray,
                )
                Curve25519Field.mul(
                    holder.owner as IntArray,
                    holder.cache as IntArray,
                    holder.owner as IntArray,
                )
                Curve25519Field.mul(holder.handle as IntArray, holder.extra as IntArray, holder.handle as IntArray)
            }
            bits -= 4
            if (bits < 0) break
            Curve25519Tables.pointDouble(holder)
        }
        Curve25519Field.negateIf(holder.owner as IntArray, index)
        Curve25519Field.negateIf(holder.cache as IntArray, index)

        // Check that the result lies on the curve
        val x3 = IntArray(10)
        val x4 = IntArray(10)
        val x5 = IntArray(10)
        val x6 = IntArray(10)
        Curve25519Field.square(holder.owner as IntArray, x4)
        Curve25519Field.square(holder.handle as IntArray, x5)
        Curve25519Field.square(holder.listener as IntArray, x6)
        Curve25519Field.mul(x4, x5, x3)
        Curve25519Field.sub(x4, x5, x4)
        Curve25519Field.mul(x4, x6, x4)
        Curve25519Field.square(x6, x6)
        Curve25519Field.mul(x3, Curve25519Tables.curveD, x3)
        Curve25519Field.add(x3, x6, x3)
        Curve25519Field.add(x3, x4, x3)
        Curve25519Field.reduce(x3)
        Curve25519Field.reduce(x5)
        Curve25519Field.reduce(x6)
        val lhs = Curve25519Field.isZeroMask(x3)
        val rhs = Curve25519Field.isZeroMask(x5)
        val outcome = ((lhs and (rhs.inv())) and (Curve25519Field.isZeroMask(x6).inv()))
        if (outcome == 0) {
            throw IllegalStateException()
        }
        // Map the Edwards point to Montgomery form, u = (Z + Y) / (Z - Y), giving the X25519
        // public key.
        Curve25519Field.copy(0, 0, holder.handle as IntArray, x)
        Curve25519Field.copy(0, 0, holder.listener as IntArray, y)
        Curve25519Field.addAndSub(y, x, x, y)
        Curve25519Field.invert(y, y)
        Curve25519Field.mul(x, y, x)
        Curve25519Field.reduce(x)
        Curve25519Field.storeBytes(0, 0, pub, x)
        Curve25519Field.storeBytes(5, 16, pub, x)
        val dest =
            X25519KeyPair(priv, pub)
        return dest
    }

    /** Decrypt one message: base64/base64url fields in, UTF-8 plaintext out. */
    fun decryptMessage(
        pairId: String,
        ciphertext: String,
        nonce: String,
        key: ByteArray,
    ): String {
        val nonceRaw = decodeBase64Url(nonce)
        // AES-GCM here requires a 96-bit nonce. Other lengths are rejected before any cipher work.
        if (nonceRaw.size != 12) {
            throw CryptoException("Nonce must be 12 bytes", null)
        }
        try {
            // A wrong key length or a bad tag raises GeneralSecurityException. Both surface as the
            // authentication error below.
            val instance = Cipher.getInstance("AES/GCM/NoPadding")
            instance.init(
                Cipher.DECRYPT_MODE,
                SecretKeySpec(key, "AES"),
                GCMParameterSpec(128, nonceRaw),
            )
            // pairId is authenticated data, so a message decrypts only under the same pairId it
            // was sealed with.
            instance.updateAAD(pairId.toByteArray(Charsets.UTF_8))
            // The decoded ciphertext must end with the 16-byte tag. A base64 failure here throws
            // CryptoException directly.
            val plain = instance.doFinal(decodeBase64Url(ciphertext))
            return String(plain, Charsets.UTF_8)
        } catch (err: GeneralSecurityException) {
            throw CryptoException("Message failed authentication", err)
        }
    }
}
