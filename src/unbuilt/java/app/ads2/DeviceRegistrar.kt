/*
 * Keeps bytes in a linked chain of o1_2 nodes addressed by absolute offsets, each node holding a
 * zJ over a 65536-byte array drawn from a shared DJ pool. reserveSpace gives the write node an
 * array, the static helpers copy bytes out of the chain from any starting node, discardUpTo
 * returns passed arrays to the pool, and readEncryption reads a header before copying the sample
 * after it.
 */
package app.ads2

import android.content.SharedPreferences
import android.media.MediaCodec
import api.Credentials
import api.Ok
import app.credentials.CredentialStore
import app.network.SecretStore
import com.google.android.gms.internal.ads.DJ
import com.google.android.gms.internal.ads.Oj
import com.google.android.gms.internal.ads.QF
import com.google.android.gms.internal.ads.U1_2
import com.google.android.gms.internal.ads.a0_2
import com.google.android.gms.internal.ads.`in`
import com.google.android.gms.internal.ads.np
import com.google.android.gms.internal.ads.o1_2
import com.google.android.gms.internal.ads.zJ
import dev.trei.priviria.data.ServerDeletion
import java.nio.ByteBuffer
import java.util.Arrays
import kotlin.math.min

class DeviceRegistrar {
    private val store: Any
    var readHead: Any?
    var writeHead: Any?
    var chain: Any?
    private val pool: Any
    private var timeoutMillis = 0L

    constructor(pool: DJ) {
        this.pool = pool
        store = `in`(32)
        // All three positions start on one node at offset zero, so reading and discarding begin
        // where writing does.
        val node = o1_2(0L)
        chain = node
        readHead = node
        writeHead = node
    }

    fun discardUpTo(offset: Long) {
        // Minus one means nothing to discard and leaves the chain untouched.
        if (offset == -1L) return
        var allocator = chain as o1_2
        // Every node whose q is at or below the offset gives its array back to the pool and is
        // unlinked, and chain moves to the node after it; the loop then tests that next node.
        while (offset >= allocator.q) {
            val next = allocator.x
            val block = allocator.w as zJ
            val allocationPool = pool as DJ
            // The push onto d, the drop of b and notifyAll all happen under the pool's monitor, so
            // threads waiting on it wake only after the counts agree.
            synchronized(allocationPool) {
                allocationPool.d[allocationPool.c++] = block
                allocationPool.b--
                (allocationPool as java.lang.Object).notifyAll()
            }
            allocator.x = null
            allocator.w = null
            allocator = next as o1_2
            chain = allocator
        }
        // If discarding passed the read position, the read position jumps to the new head so it
        // does not stay on a released node.
        if ((readHead as o1_2).p < allocator.p) readHead = allocator
    }

    fun reserveSpace(maxLength: Int): Int {
        val lastAllocation = writeHead as o1_2
        // An array is attached only once per node; later calls on the same write node go straight
        // to the length calculation.
        if (lastAllocation.w == null) {
            val allocationPool = pool as DJ
            val next = synchronized(allocationPool) {
                val allocatedCount = ++allocationPool.b
                var count = allocationPool.c
                // Arrays pushed back by discardUpTo are reused from the top of d first; b counts
                // arrays handed out and rises either way.
                if (count > 0) {
                    val available = allocationPool.d
                    count--
                    allocationPool.c = count
                    val recycled = available[count]!!
                    available[count] = null
                    recycled
                } else {
                    val created = zJ(ByteArray(65536))
                    val available = allocationPool.d
                    val length = available.size
                    // When more arrays are out than d can hold, d doubles so each can later be
                    // pushed back; with size 4 and b reaching 5, d grows to 8.
                    if (allocatedCount > length) {
                        allocationPool.d = Arrays.copyOf(available, length + length)
                    }
                    created
                }
            }
            // The new trailing node is built from the write node's q and linked as its x.
            val allocation = o1_2((writeHead as o1_2).q)
            lastAllocation.w = next
            lastAllocation.x = allocation
        }
        return min(maxLength, ((writeHead as o1_2).q - timeoutMillis).toInt())
    }

    companion object {
        @JvmStatic
        fun writeTo(start: o1_2, offsetInBytes: Long, sourceByteBuffer: ByteBuffer, numBytes: Int): o1_2 {
            var allocator = start
            var offset = offsetInBytes
            // Skips forward through x links until the offset is below a node's q, so the caller
            // may pass any earlier node.
            while (offset >= allocator.q) allocator = allocator.x as o1_2

            var remaining = numBytes
            while (remaining > 0) {
                // Each pass copies no more than lies between the offset and the node's q, indexing
                // the array at offset minus p; with p 0 and q 65536, moving 10 bytes from offset
                // 65530 takes 6 here and 4 from the next node.
                val copyLength = min(remaining, (allocator.q - offset).toInt())
                sourceByteBuffer.put((allocator.w as zJ).a, (offset - allocator.p).toInt(), copyLength)
                remaining -= copyLength
                offset += copyLength.toLong()
                if (offset == allocator.q) allocator = allocator.x as o1_2
            }
            return allocator
        }

        @JvmStatic
        fun copyTo(start: o1_2, offset: Long, target: ByteArray, length: Int): o1_2 {
            var allocator = start
            var fragmentOffset = offset
            while (fragmentOffset >= allocator.q) allocator = allocator.x as o1_2

            var remaining = length
            while (remaining > 0) {
                val copyLength = min(remaining, (allocator.q - fragmentOffset).toInt())
                // Same walk as writeTo, but bytes land in target after the part already filled, at
                // length minus remaining.
                System.arraycopy((allocator.w as zJ).a, (fragmentOffset - allocator.p).toInt(), target, length - remaining, copyLength)
                remaining -= copyLength
                fragmentOffset += copyLength.toLong()
                if (fragmentOffset == allocator.q) allocator = allocator.x as o1_2
            }
            return allocator
        }

        @JvmStatic
        fun readEncryption(allocator: o1_2, buffer: QF, extrasHolder: U1_2, input: `in`): o1_2 {
            var mediaBuffer = allocator
            if (buffer.g(0x40000000)) {
                val savedPosition = extrasHolder.w
                input.g(1)
                mediaBuffer = copyTo(mediaBuffer, savedPosition, input.a, 1)
                val savedPosition1 = savedPosition + 1
                // The first header byte is split: its top bit says whether a subsample table
                // follows, and its low seven bits give how many bytes are copied into pair.a.
                val i = input.a[0].toInt()
                val subsampleCount = i and 0x80
                val ivSize = i and 0x7f
                val pair = buffer.d
                // pair.a is reused and zeroed when present, so a short copy leaves zeros after the
                // copied bytes; when absent it is created with 16 bytes.
                if (pair.a == null) pair.a = ByteArray(16)
                else Arrays.fill(pair.a, 0.toByte())
                mediaBuffer = copyTo(mediaBuffer, savedPosition1, pair.a, ivSize)
                var mediaBuffer2 = savedPosition1 + ivSize
                var sampleLength: Int
                if (subsampleCount != 0) {
                    input.g(2)
                    mediaBuffer = copyTo(mediaBuffer, mediaBuffer2, input.a, 2)
                    mediaBuffer2 += 2
                    sampleLength = input.A()
                } else {
                    sampleLength = 1
                }

                var numBytesOfClearData = pair.d
                if (numBytesOfClearData == null || numBytesOfClearData.size < sampleLength) numBytesOfClearData = IntArray(sampleLength)

                var numBytesOfEncryptedData = pair.e
                if (numBytesOfEncryptedData == null || numBytesOfEncryptedData.size < sampleLength) numBytesOfEncryptedData = IntArray(sampleLength)

                if (subsampleCount != 0) {
                    // The table takes six bytes per entry, each yielding one clear and one
                    // encrypted length.
                    val subsampleDataLength = 6 * sampleLength
                    input.g(subsampleDataLength)
                    mediaBuffer = copyTo(mediaBuffer, mediaBuffer2, input.a, subsampleDataLength)
                    mediaBuffer2 += subsampleDataLength.toLong()
                    input.j(0)
                    for (j in 0 until sampleLength) {
                        numBytesOfClearData[j] = input.A()
                        numBytesOfEncryptedData[j] = input.z()
                    }
                } else {
                    numBytesOfClearData[0] = 0
                    // With no table, all bytes left after the header count as encrypted: q minus
                    // the header length already read.
                    numBytesOfEncryptedData[0] = extrasHolder.q - (mediaBuffer2 - extrasHolder.w).toInt()
                }

                val wDAnalyticsTracker = extrasHolder.x as a0_2
                val key = wDAnalyticsTracker.b
                val iv = pair.a
                pair.f = sampleLength
                pair.d = numBytesOfClearData
                pair.e = numBytesOfEncryptedData
                pair.b = key
                pair.a = iv
                val mode = wDAnalyticsTracker.a
                pair.c = mode
                pair.g = wDAnalyticsTracker.c
                pair.h = wDAnalyticsTracker.d
                val cryptoInfo = pair.i
                cryptoInfo.numSubSamples = sampleLength
                cryptoInfo.numBytesOfClearData = numBytesOfClearData
                cryptoInfo.numBytesOfEncryptedData = numBytesOfEncryptedData
                cryptoInfo.key = key
                cryptoInfo.iv = iv
                cryptoInfo.mode = mode
                if (np.a >= 24) {
                    val ForwardNotifier = pair.j
                    val pattern = ForwardNotifier.w as MediaCodec.CryptoInfo.Pattern
                    pattern.set(wDAnalyticsTracker.c, wDAnalyticsTracker.d)
                    (ForwardNotifier.q as MediaCodec.CryptoInfo).setPattern(pattern)
                }
                // w moves past the header and q shrinks by the same amount, so the code below sees
                // only the sample bytes.
                val savedPosition2 = extrasHolder.w
                val max = (mediaBuffer2 - savedPosition2).toInt()
                extrasHolder.w = savedPosition2 + max
                extrasHolder.q -= max
            }

            // Under this flag, four bytes give a size; that many bytes go to buffer.e and the
            // remainder goes to buffer.h.
            if (buffer.g(0x10000000)) {
                input.g(4)
                mediaBuffer = copyTo(mediaBuffer, extrasHolder.w, input.a, 4)
                val sampleSize = input.z()
                extrasHolder.w += 4L
                extrasHolder.q -= 4
                buffer.k(sampleSize)
                mediaBuffer = writeTo(mediaBuffer, extrasHolder.w, buffer.e, sampleSize)
                extrasHolder.w += sampleSize.toLong()
                extrasHolder.q = extrasHolder.q - sampleSize
                // buffer.h is cleared and reused when its capacity covers the remainder, otherwise
                // replaced by a buffer of exactly that size.
                if (buffer.h != null && buffer.h!!.capacity() >= extrasHolder.q) buffer.h!!.clear()
                else buffer.h = ByteBuffer.allocate(extrasHolder.q)
                return writeTo(mediaBuffer, extrasHolder.w, buffer.h!!, extrasHolder.q)
            } else {
                // Otherwise all remaining q bytes are copied into buffer.e after buffer.k is
                // called with that count.
                buffer.k(extrasHolder.q)
                return writeTo(mediaBuffer, extrasHolder.w, buffer.e, extrasHolder.q)
            }
        }
    }
}
