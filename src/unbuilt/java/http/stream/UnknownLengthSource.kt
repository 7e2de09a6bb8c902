/*
 * Reads a body with no declared length until the underlying read returns -1, then marks it
 * exhausted and releases; closing before that point releases instead.
 */
package http.stream

import com.google.android.gms.internal.ads.va
import q6.e

class UnknownLengthSource(connection: va) :
        AbstractSource(connection) {
    var exhausted = false

    override fun close() {
        if (closed) return

        if (!exhausted) {
            release()
        }

        closed = true
    }

    override fun x(sink: e, byteCount: Long): Long {
        require(byteCount >= 0) { "byteCount < 0: $byteCount" }
        check(!closed) { "closed" }
        // Once exhausted, reads return -1 without touching the connection.
        if (exhausted) return -1

        val read = super.x(sink, byteCount)
        if (read == -1L) {
            exhausted = true
            release()
            return -1
        }

        return read
    }
}
