/*
 * Wraps one mutable value together with an integer size and a fixed kind code, and serves many
 * unrelated interfaces from that single state. Each constructor sets kind and stores a value of
 * one specific type, and most methods cast value to the type they need, so a method only works on
 * a holder whose value was set up for it. Elsewhere a cast fails with ClassCastException. The size
 * field changes role by use: a MediaCodecList kind, a JSON status code, a fill length for a char
 * buffer, a billing feature selector, a digest output length, a dialog theme, or a running byte
 * count. Some methods replace value or advance size as they run, so the order of calls on one
 * holder matters.
 */
package app.hashing

import app.hashing.H_2
import app.hashing.J_2
import app.hashing.M_2

import android.content.Context
import android.content.DialogInterface
import android.graphics.drawable.Drawable
import android.media.MediaCodecInfo
import android.media.MediaCodecList
import android.os.Message
import android.os.Parcel
import android.util.Base64OutputStream
import android.util.JsonWriter
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.ImageView
import android.widget.ListAdapter
import android.widget.TextView

import androidx.appcompat.app.`AlertController$RecycleListView`

import B2.h_2
import t3.a_2

import com.google.android.gms.internal.ads.Ds
import com.google.android.gms.internal.ads.F5_2
import com.google.android.gms.internal.ads.Ft
import com.google.android.gms.internal.ads.Jy
import com.google.android.gms.internal.ads.O3_2
import com.google.android.gms.internal.ads.Oj
import com.google.android.gms.internal.ads.Rs
import com.google.android.gms.internal.ads.Sn
import com.google.android.gms.internal.ads.Wt
import com.google.android.gms.internal.ads.Y5_2
import com.google.android.gms.internal.ads.Z5_2
import com.google.android.gms.internal.ads.Zt
import com.google.android.gms.internal.ads.cI
import com.google.android.gms.internal.ads.d4_2
import com.google.android.gms.internal.ads.g4
import com.google.android.gms.internal.ads.`in`
import com.google.android.gms.internal.ads.ou
import com.google.android.gms.internal.ads.ru
import com.google.android.gms.internal.ads.w2_2
import com.google.android.gms.internal.ads.xv
import com.google.android.gms.internal.play_billing.A1_2

import java.io.ByteArrayOutputStream
import java.io.IOException
import java.util.ArrayList
import java.util.Arrays
import java.util.Locale
import java.util.PriorityQueue

class TypedHolder : h_2, Jy, a_2, cI {
    /**
     * Set once by a constructor and read only by toString here, which uses it to choose a text
     * format.
     */
    @JvmField
    val kind: Int

    /**
     * Untyped storage whose real type depends on the constructor used; the codec lookups replace a
     * null value lazily, and l swaps in a larger char array.
     */
    @JvmField
    var value: Any? = null

    /**
     * Meaning depends on the method using it; o and s advance it as data is appended or consumed.
     */
    @JvmField
    var size: Int = 0

    /**
     * The size argument is kept as the queue capacity that q passes to its PriorityQueue.
     */
    constructor(size: Int) {
        kind = 10
        value = Y5_2()
        this.size = size
    }

    /**
     * The second parameter only tells this overload apart from the others and is never read; kinds
     * 8, 9 and 19 get special setup, and any other kind gets an empty list and size 128.
     */
    constructor(kind: Int, unused: Byte) {
        this.kind = kind
        when (kind) {
            // Kind 8 leaves value null, so o and l need a CharArray to be assigned first.
            8 -> {
            }

            // An eight-element buffer fits the one marker byte plus up to seven extra bytes that s
            // reads into it.
            9 -> value = `in`(8)

            19 -> {
                size = 300
                q.h_2.a
                value = q.o_2(6)
            }

            else -> {
                value = ArrayList<Any?>()
                size = 128
            }
        }
    }

    /**
     * Holds a single element in an array; the two-argument overload below builds the same kind
     * with two elements and a fixed size of 62.
     */
    constructor(size: Int, envelope: D4.d_2) {
        kind = 2
        this.size = size
        value = arrayOf<D4.d_2>(envelope)
    }

    constructor(size: Int, obj: Any?, kind: Int) {
        this.kind = kind
        this.size = size
        value = obj
    }

    /**
     * A null digest is rejected before value is set; the wrapped digest and the output length are
     * what f and i use.
     */
    constructor(size: Int, digest: s6.o_2?) {
        kind = 15
        if (digest == null) {
            throw NullPointerException("digest == null")
        }
        value = e7.f_2.a(digest)
        this.size = size
    }

    constructor(first: D4.d_2, second: D4.d_2) {
        kind = 2
        size = 62
        value = arrayOf<D4.d_2>(first, second)
    }

    /**
     * The key goes through V2.x_2.h before it is stored.
     */
    constructor(authKey: S2.b_2?, size: Int) {
        kind = 6
        V2.x_2.h(authKey)
        value = authKey
        this.size = size
    }

    /**
     * The theme from the first i.f_2.c call is stored as size, and k later passes it to the dialog
     * constructor; the wrapper context is built from a second call that takes that theme.
     */
    constructor(context: Context) {
        kind = 17
        val theme = i.f_2.c(context, 0)
        value = i.c_2(ContextThemeWrapper(context, i.f_2.c(context, theme)))
        size = theme
    }

    constructor(obj: Any?, size: Int, kind: Int) {
        this.kind = kind
        value = obj
        this.size = size
    }

    constructor(userInput: ArrayList<*>?) {
        kind = 16
        value = userInput
    }

    /**
     * size becomes 1 if either flag is true and 0 only when both are false.
     */
    constructor(hintBannerValidationInput: Boolean, isHintBannerFound: Boolean) {
        kind = 14
        size = if (!hintBannerValidationInput && !isHintBannerFound) 0 else 1
    }

    /**
     * Loads the codec list on first call, with size as the MediaCodecList kind argument, and
     * caches it so that z reads from the same array.
     */
    override fun a(): Int {
        if ((value as Array<MediaCodecInfo>?) == null) {
            value = MediaCodecList(size).codecInfos
        }
        return (value as Array<MediaCodecInfo>).size
    }

    override fun b(): Boolean {
        return true
    }

    /**
     * The argument named mime is passed as the feature name to isFeatureSupported; name is not
     * used.
     */
    override fun c(
        mime: String,
        name: String,
        codecCapabilities: MediaCodecInfo.CodecCapabilities
    ): Boolean {
        return codecCapabilities.isFeatureSupported(mime)
    }

    /**
     * Writes a params object whose firstline object carries size as code, then lets B2.i_2.e write
     * the map in value while params is still open, so its output lands inside params.
     */
    @Throws(IOException::class)
    override fun d(writer: JsonWriter) {
        writer.name("params").beginObject()
        writer.name("firstline").beginObject()
        writer.name("code").value(size.toLong())
        writer.endObject()
        B2.i_2.e(writer, value as Map<*, *>)
        writer.endObject()
    }

    /**
     * As in c, the mime argument is used as the feature name, here for isFeatureRequired.
     */
    override fun e(mime: String, codecCapabilities: MediaCodecInfo.CodecCapabilities): Boolean {
        return codecCapabilities.isFeatureRequired(mime)
    }

    /**
     * The key must be exactly size bytes long and the address exactly 32 bytes; both are checked
     * before i is called with type 3.
     */
    fun f(key: ByteArray, data: ByteArray): ByteArray {
        if (key.size != size) {
            throw IllegalArgumentException("wrong key length")
        }
        if (data.size != 32) {
            throw IllegalArgumentException("wrong address length")
        }
        return i(3, key, data)
    }

    /**
     * The result is true only when task.i() holds; only then is a request built from the task
     * result and the bytes, its c set to size, and q called on it.
     */
    override fun g(task: t3.n_2): Any {
        val b: Boolean
        if (task.i()) {
            val result = task.g() as xv
            val bytes = ((value as d4_2).b() as g4).d()
            val request = A0.u_2(result, bytes)
            request.c = size
            request.q()
            b = true
        } else {
            b = false
        }
        return b
    }

    // Stores the entry under the key in the open-addressing map, probing the metadata group by group.
    fun h(f: Float?, key: Int) {
        val entry = t.F_2(f, t.z_2.b)
        val map = value as q.o_2
        // The key is mixed and spread; the low seven bits become the one-byte tag stored in the
        // control bytes, and the remaining bits choose where probing starts.
        val hash = Integer.hashCode(key) * -862048943
        val spread = hash xor (hash shl 16)
        val hashHigh = spread ushr 7
        val hashLow = spread and 0x7f
        val mask = map.d
        var probeOffset = hashHigh and mask
        var probeIndex = 0
        while (true) {
            val metadata = map.a
            // Reads the eight control bytes that begin at probeOffset, which may straddle two
            // longs; when shift is 0 the sign trick zeroes the second term, because on the JVM a
            // Long shl 64 acts like shl 0 and would otherwise mix in the whole next word.
            val word = probeOffset shr 3
            val shift = (probeOffset and 7) shl 3
            val low = metadata[word] ushr shift
            val group = ((-(shift.toLong()) shr 63) and (metadata[word + 1] shl (64 - shift))) or low
            val tag = hashLow.toLong()
            val matchBits = group xor (tag * 72340172838076673L)
            var matches = matchBits.inv() and (matchBits - 72340172838076673L) and -9187201950435737472L
            while (true) {
                var index: Int
                if (matches != 0L) {
                    // The lowest candidate bit gives the byte offset inside the group, which is
                    // added to probeOffset and wrapped with the mask.
                    index = (probeOffset + (java.lang.Long.numberOfTrailingZeros(matches) shr 3)) and mask
                    if (map.b[index] != key) {
                        // Clears the lowest candidate so the next one is tried when this slot
                        // holds a different key.
                        matches = matches and (matches - 1L)
                        continue
                    }
                } else {
                    // If no byte in the group passes this test, probing moves on by a step that
                    // grows by 8 each round (8, then 16, and so on), always wrapped by the mask.
                    if (((group.inv() shl 6) and group and -9187201950435737472L) == 0L) {
                        probeIndex += 8
                        probeOffset = (probeOffset + probeIndex) and mask
                        break
                    }
                    index = map.a(hashHigh)
                    // When f is 0 and the chosen slot's byte is not 254, map.d is called with the
                    // result of q.u_2.b and the slot is searched again, because the call may
                    // change the layout.
                    if (map.f == 0 && ((map.a[index shr 3] shr ((index and 7) shl 3)) and 0xffL) != 254L) {
                        val capacity = map.d
                        if (capacity > 8) {
                            java.lang.Long.compare((map.e * 32L) xor Long.MIN_VALUE, (capacity * 25L) xor Long.MIN_VALUE)
                        }
                        map.d(q.u_2.b(map.d))
                        index = map.a(hashHigh)
                    }
                    map.e++
                    val growthLimit = map.f
                    val slots = map.a
                    val slotWord = index shr 3
                    val current = slots[slotWord]
                    val slotShift = (index and 7) shl 3
                    // f drops by one only when the slot's old byte was 128; filling a slot with
                    // any other old byte leaves f unchanged.
                    map.f = growthLimit - (if (((current shr slotShift) and 0xffL) != 128L) 0 else 1)
                    slots[slotWord] = ((255L shl slotShift).inv() and current) or (tag shl slotShift)
                    val capacity = map.d
                    // With capacity 15, index 2 maps to 11 + 7 = 18, a copy past the end for bytes
                    // near the start, while index 10 maps to 3 + 7 = 10, the slot itself. This
                    // copy keeps the eight-byte group reads correct near the end of the table.
                    val cloned = ((index - 7) and capacity) + (capacity and 7)
                    val clonedWord = cloned shr 3
                    val clonedShift = (cloned and 7) shl 3
                    slots[clonedWord] = ((255L shl clonedShift).inv() and slots[clonedWord]) or (tag shl clonedShift)
                }
                // A matching key found by the probe lands here too, so an existing entry is
                // overwritten rather than duplicated.
                map.b[index] = key
                map.c[index] = entry
                return
            }
        }
    }

    /**
     * The digest is fed in a fixed order: the prefix built from the output length and type, then
     * the key, then the address. Output is read with m when the digest is a y6.g_2 and with e
     * otherwise.
     */
    fun i(type: Int, key: ByteArray, address: ByteArray): ByteArray {
        val outputSize = this.size
        val prefix = A7.b_2.M(outputSize, type)
        val length = prefix.size
        val digest: x6.e = value as x6.f_2
        digest.f(prefix, 0, length)
        digest.f(key, 0, key.size)
        digest.f(address, 0, address.size)
        val out = ByteArray(outputSize)
        if (digest is y6.g_2) {
            digest.m(out, 0, outputSize)
        } else {
            digest.e(0, out)
        }
        return out
    }

    /**
     * When state.i0 is false the string is passed to the pinger with state.x0 and the fields.
     * Otherwise it is wrapped with the id, size and the current time and handed to the reporter's
     * executor.
     */
    override fun j(o: Any?) {
        val pair: String = o as String
        val s = value as Rs
        val state: Ds = s.a
        if (!state.i0) {
            val pinger: Zt = s.c
            val fields: Ft = s.e
            pinger.b(pair, state.x0, fields)
        } else {
            val id = s.b.b
            val reporter: Wt = s.d
            val currentTimeMillis = System.currentTimeMillis()
            val o3 = O3_2(id, size, pair, currentTimeMillis)
            val executor: Sn = reporter.a
            executor.c(Oj(executor, 23, o3))
        }
    }

    /**
     * Copies the stored parameters onto a new dialog's controller. A header view takes the place
     * of the title and icon, so neither is applied when one is set.
     */
    fun k(): i.f_2 {
        val params = value as i.c_2
        val context = params.a
        val dialog = i.f_2(context as ContextThemeWrapper, size)
        val headerView: View? = params.e
        val controller: i.e = dialog.w
        if (headerView != null) {
            controller.v = headerView
        } else {
            val title = params.d
            if (title != null) {
                controller.e = title
                val titleView: TextView? = controller.t
                if (titleView != null) {
                    titleView.setText(title)
                }
            }
            val icon: Drawable? = params.c
            if (icon != null) {
                controller.r = icon
                // The icon is applied only when the icon view already exists; otherwise only the
                // controller fields are set.
                controller.q = 0
                val iconView: ImageView? = controller.s
                if (iconView != null) {
                    iconView.setVisibility(0)
                    controller.s.setImageDrawable(icon)
                }
            }
        }
        val buttonText = params.f
        if (buttonText != null) {
            val listener = params.g as A2.g_2?
            val message: Message? = if (listener != null) controller.D.obtainMessage(-2, listener) else null
            controller.l = buttonText
            controller.m = message
            controller.n = null
        }
        if (params.i != null) {
            val listView = params.b.inflate(controller.z, null) as `AlertController$RecycleListView`
            // params.l picks the single-choice layout and also turns on single choice mode below;
            // the layout is used only when no adapter was supplied.
            val layout = if (params.l) controller.A else controller.B
            var adapter: ListAdapter? = params.i
            if (adapter == null) {
                adapter = i.d_2(params.a, layout, android.R.id.text1, null)
            }
            controller.w = adapter
            controller.x = params.m
            if (params.j != null) {
                listView.setOnItemClickListener(i.b_2(params, controller))
            }
            if (params.l) {
                listView.setChoiceMode(1)
            }
            controller.f = listView
        }
        val customView: View? = params.k
        if (customView != null) {
            controller.g = customView
            controller.h_3 = 0
            controller.i = false
        }
        // Cancel and dismiss listeners are always cleared and the dialog is made cancelable, so
        // only the key listener can come from params.
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)
        dialog.setOnCancelListener(null)
        dialog.setOnDismissListener(null)
        val keyListener: DialogInterface.OnKeyListener? = params.h
        if (keyListener != null) {
            dialog.setOnKeyListener(keyListener)
        }
        return dialog
    }

    /**
     * Grows when the array is not strictly larger than the required length, to the larger of
     * required and double currentSize. For example, capacity 16 with currentSize 10 and additional
     * 6 gives required 16, which triggers growth to 20.
     */
    fun l(currentSize: Int, additional: Int) {
        val required = additional + currentSize
        val localValue = value as CharArray
        if (localValue.size <= required) {
            val doubled = currentSize * 2
            value = Arrays.copyOf(localValue, if (required < doubled) doubled else required)
        }
    }

    /**
     * True while the list holds more elements than size.
     */
    fun m(): Boolean {
        return size < (value as List<*>).size
    }

    /**
     * Returns the char array to the shared pool under the pool's lock, and only if the pooled
     * total stays below b6.c_2.a. Otherwise the array is not kept.
     */
    fun n() {
        val pool: b6.e = b6.d_2.c
        val array = value as CharArray
        synchronized(pool) {
            val total = pool.a
            if (array.size + total < b6.c_2.a) {
                pool.a = total + array.size
                (pool.b as o5.k_2<CharArray>).addLast(array)
            }
        }
    }

    /**
     * Empty text returns before any growth. Otherwise capacity is ensured, the chars are copied at
     * offset size, and size advances by the length.
     */
    fun o(text: String) {
        val length = text.length
        if (length == 0) {
            return
        }
        l(size, length)
        val array = value as CharArray
        text.toCharArray(array, size, 0, text.length)
        size += length
    }

    /**
     * size picks the feature name sent to the billing override service, with any value other than
     * 2 to 6 falling back to product details. The same string is returned on success and on
     * failure.
     */
    fun p(params: A1_2): String {
        val client = value as J_2
        val type = this.size
        try {
            val proxy: F5_2 = client.J as com.google.android.gms.internal.play_billing.f_2
            val packageName = client.H.packageName
            val feature = when (type) {
                2 -> "LAUNCH_BILLING_FLOW"
                3 -> "ACKNOWLEDGE_PURCHASE"
                4 -> "CONSUME_ASYNC"
                5 -> "IS_FEATURE_SUPPORTED"
                6 -> "START_CONNECTION"
                else -> "QUERY_PRODUCT_DETAILS_ASYNC"
            }
            val listener = H_2(params)
            val parcel: Parcel = proxy.t2()
            parcel.writeString(packageName)
            parcel.writeString(feature)
            com.google.android.gms.internal.play_billing.e.a
            parcel.writeStrongBinder(listener)
            try {
                // The flag 1 is IBinder.FLAG_ONEWAY, so the call does not wait for a reply, and
                // the parcel is recycled even if transact throws.
                proxy.q.transact(1, parcel, null, 1)
            } finally {
                parcel.recycle()
            }
            return "billingOverrideService.getBillingOverride"
        } catch (e: Exception) {
            // On any failure the client is notified, the error is logged and params.a(0) is called
            // before returning.
            client.P(95, 28, M_2.E)
            com.google.android.gms.internal.play_billing.u_2.i(
                "BillingClientTesting",
                "An error occurred while retrieving billing override.", e
            )
            params.a(0)
            return "billingOverrideService.getBillingOverride"
        }
    }

    // Hashes the lower-cased words in shingles of six and returns the kept hashes as base64.
    fun q(words: ArrayList<*>): String {
        val sb = StringBuilder()
        val n = words.size
        for (index in 0 until n) {
            sb.append((words[index] as String).lowercase(Locale.US))
            sb.append('\n')
        }
        // Trailing empty pieces are dropped, so an empty word list yields no tokens and an empty
        // result.
        val tokens = sb.toString().split("\n").dropLastWhile { it.isEmpty() }.toTypedArray()
        if (tokens.size == 0) {
            return ""
        } else {
            val byteArrayOutputStream = ByteArrayOutputStream(4096)
            // Flags 10 combine Base64.URL_SAFE and Base64.NO_WRAP, so the output is one line of
            // URL-safe text.
            val base64OutputStream = Base64OutputStream(byteArrayOutputStream, 10)
            val priorityQueue = PriorityQueue<Z5_2>(size, w2_2(3))
            for (index in tokens.indices) {
                val shingleWords = ou.I(tokens[index], false)
                if (shingleWords.size != 0) {
                    val wordCount = shingleWords.size
                    val maxShingleSize = size
                    // Lines of six or more words are hashed in windows of six. With eight words
                    // the windows start at 0, 1 and 2, giving three shingles; shorter lines give
                    // one shingle of all their words.
                    if (wordCount >= 6) {
                        var hash = ru.P(6, shingleWords)
                        ru.L(maxShingleSize, hash, ru.s(shingleWords, 0, 6), 6, priorityQueue)
                        var start = 1
                        while (true) {
                            val total = shingleWords.size
                            if (start >= total - 5) {
                                break
                            }
                            val dropped = ou.d(shingleWords[start - 1])
                            val added = ou.d(shingleWords[start + 5])
                            val shingle = ru.s(shingleWords, start, 6)
                            val power = ru.c(5, 16785407L)
                            // Rolls the hash modulo 1073807359. It removes the dropped word's term
                            // scaled by ru.c(5, 16785407), with 1073807359 added first so the
                            // value stays non-negative. Then it multiplies by the base and adds
                            // the new word's term.
                            val rolled = (hash + 1073807359L - (dropped + 2147483647L) % 1073807359L * power % 1073807359L) %
                                    1073807359L * 16785407L % 1073807359L
                            hash = ((added + 2147483647L) % 1073807359L + rolled) % 1073807359L
                            ru.L(maxShingleSize, hash, shingle, total, priorityQueue)
                            start++
                        }
                    } else {
                        ru.L(maxShingleSize, ru.P(wordCount, shingleWords), ru.s(shingleWords, 0, wordCount), wordCount, priorityQueue)
                    }
                }
            }
            // A PriorityQueue iterator does not follow priority order, so hashes are written in
            // the queue's internal order; a write failure stops the loop and keeps what was
            // written so far.
            val iterator = priorityQueue.iterator()
            while (iterator.hasNext()) {
                val next = iterator.next()
                try {
                    base64OutputStream.write((value as Y5_2).u1(next.b))
                } catch (e2: IOException) {
                    B2.l_2.g("Error while writing hash to byteStream", e2)
                    break
                }
            }
            try {
                // Closing the Base64 stream flushes its last bytes, so it must happen before the
                // byte stream is read.
                base64OutputStream.close()
            } catch (e2: IOException) {
                B2.l_2.g("HashManager: Unable to convert to Base64.", e2)
            }
            try {
                byteArrayOutputStream.close()
                return byteArrayOutputStream.toString()
            } catch (e2: IOException) {
                B2.l_2.g("HashManager: Unable to convert to Base64.", e2)
                return ""
            }
        }
    }

    override fun r(exception: Throwable) {
        w2.j_2.B.g.h("BufferingUrlPinger.attributionReportingManager", exception)
    }

    // Reads a length-prefixed integer whose leading bits give the count of following bytes.
    fun s(input: com.google.android.gms.internal.ads.C_2): Long {
        val buffer = value as `in`
        val scratch = buffer.a
        var index = 0
        input.G(scratch, 0, 1, false)
        val first = buffer.a[0].toInt() and 0xff
        if (first != 0) {
            var mask = 128
            var extraBytes = 0
            var length = 0
            while (true) {
                length = extraBytes + 1
                if ((first and mask) != 0) {
                    break
                }
                mask = mask shr 1
                extraBytes = length
            }
            var result = first and mask.inv()
            input.G(buffer.a, 1, extraBytes, false)
            while (index < extraBytes) {
                index++
                result = (buffer.a[index].toInt() and 0xff) + (result shl 8)
            }
            // size counts every byte read so far, including the first byte.
            size += length
            return result.toLong()
        }
        return Long.MIN_VALUE
    }

    override fun toString(): String {
        // Kind 8 shows the first size chars of the buffer. Kind 18 maps size 1 to BoundReached and
        // 2 to Finished, and prints any other value as "null".
        return when (kind) {
            8 -> String(value as CharArray, 0, size)

            18 -> {
                val reasonValue = if (size != 1) {
                    if (size != 2) {
                        "null"
                    } else {
                        "Finished"
                    }
                } else {
                    "BoundReached"
                }
                StringBuilder("AnimationResult(endReason=").append(reasonValue)
                    .append(", endState=").append(value as t.l_2).append(')').toString()
            }

            else -> super.toString()
        }
    }

    /**
     * Shares the lazy load with a, so whichever runs first fills value; the index is not checked
     * here.
     */
    override fun z(i: Int): MediaCodecInfo {
        if ((value as Array<MediaCodecInfo>?) == null) {
            value = MediaCodecList(size).codecInfos
        }
        return (value as Array<MediaCodecInfo>)[i]
    }
}
