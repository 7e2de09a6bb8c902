/*
 * Writes a request body with HTTP/1.1 chunked framing onto connection.e_2; close sends the
 * terminator once, detaches the timeout and sets connection.b to 3.
 */
package http.stream

import com.google.android.gms.internal.ads.va
import q6.e
import q6.f_2
import q6.i_2
import q6.s_2
import q6.w_2
import java.io.IOException

class ChunkedSink(val connection: va) : s_2 {
    val timeout: i_2
    var closed: Boolean

    init {
        this.closed = false
        this.timeout = i_2((connection.e_2 as f_2).a())
    }

    final override fun a(): w_2 {
        return timeout
    }

    @Synchronized
    override fun close() {
        if (closed) return
        closed = true
        (connection.e_2 as f_2).L("0\r\n\r\n")
        val oldDelegate = timeout.e
        timeout.e = w_2.d
        oldDelegate.a()
        oldDelegate.b()
        connection.b = 3
    }

    @Synchronized
    @Throws(IOException::class)
    override fun flush() {
        if (closed) return
        (connection.e_2 as f_2).flush()
    }

    /**
     * Each write frames one chunk: h(byteCount), CRLF, the bytes, then CRLF.
     */
    override fun k(source: e, byteCount: Long) {
        if (closed) throw IllegalStateException("closed")
        // An empty chunk would read as the end-of-body marker, so a zero-byte write sends nothing.
        if (byteCount == 0L) return

        (connection.e_2 as f_2).h(byteCount)
        (connection.e_2 as f_2).L("\r\n")
        (connection.e_2 as f_2).k(source, byteCount)
        (connection.e_2 as f_2).L("\r\n")
    }

}
