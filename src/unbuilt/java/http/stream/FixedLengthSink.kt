/*
 * Passes request body bytes straight to connection.e_2 without framing; close writes nothing, only
 * detaches the timeout and sets connection.b to 3, and later flushes are skipped.
 */
package http.stream

import com.google.android.gms.internal.ads.va
import threads.b_2
import q6.e
import q6.f_2
import q6.i_2
import q6.s_2
import q6.w_2
import java.io.IOException

class FixedLengthSink(val connection: va) : s_2 {
    val timeout: i_2
    var closed: Boolean

    init {
        this.closed = false
        this.timeout = i_2((connection.e_2 as f_2).a())
    }

    final override fun a(): w_2 {
        return timeout
    }

    override fun close() {
        if (closed) return
        closed = true
        val oldDelegate = timeout.e
        timeout.e = w_2.d
        oldDelegate.a()
        oldDelegate.b()
        connection.b = 3
    }

    @Throws(IOException::class)
    override fun flush() {
        if (closed) return
        (connection.e_2 as f_2).flush()
    }

    override fun k(source: e, byteCount: Long) {
        check(!closed) { "closed" }
        // b_2.c is called with the source's q and the requested range before any byte is written.
        b_2.c(source.q, 0L, byteCount)
        (connection.e_2 as f_2).k(source, byteCount)
    }

}
