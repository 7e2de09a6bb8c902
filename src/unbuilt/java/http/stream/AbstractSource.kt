/*
 * Base for response body sources: reads go to connection.a, and release detaches the shared
 * timeout and moves connection.b from 5 to 6, only once.
 */
package http.stream

import com.google.android.gms.internal.ads.va
import java.io.IOException
import q6.e
import q6.g_2
import q6.i_2
import q6.u_2
import q6.w_2

abstract class AbstractSource(val connection: va) : u_2 {
    val timeout: i_2 = i_2((connection.a as g_2).a())
    var closed: Boolean = false

    final override fun a(): w_2 {
        return timeout
    }

    // Only a source in state 5 can be released; state 6 means it already was.
    fun release() {
        val connection = this.connection
        if (connection.b == 6) {
            return
        }

        if (connection.b != 5) {
            throw IllegalStateException("state: " + connection.b)
        }

        // The timeout stops forwarding to the old delegate before a() and b() run on it.
        val oldDelegate = timeout.e
        timeout.e = w_2.d
        oldDelegate.a()
        oldDelegate.b()

        connection.b = 6
    }

    override fun x(sink: e, byteCount: Long): Long {
        val result: Long
        try {
            // On IOException, k() runs on connection.d and the source is released before the error
            // is rethrown.
            result = (connection.a as g_2).x(sink, byteCount)
        } catch (e: IOException) {
            (connection.d as h6.i_2).k()
            release()
            throw e
        }

        return result
    }

}
