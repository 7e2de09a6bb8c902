/*
 * Reads a body of known length, counting bytesRemaining down and releasing as soon as it reaches
 * zero, including at construction for an empty body.
 */
package http.stream

import com.google.android.gms.internal.ads.va
import threads.b_2
import h6.i_2
import q6.e
import java.net.ProtocolException
import java.util.concurrent.TimeUnit

/**
 * HTTP 응답의 본문에서 읽습니다. 고정된 수신 바이트 수를 가진 인코딩입니다.
 */
class FixedLengthSource(
        val connection2: va,
        bytesRemaining: Long
) : AbstractSource(connection2) {
    var bytesRemaining: Long = 0

    init {
        this.bytesRemaining = bytesRemaining
        if (bytesRemaining == 0L) {
            release()
        }
    }

    override fun close() {
        if (closed) return

        // Closing early releases only when b_2.h(this, MILLISECONDS) returns false, after k() on
        // connection.d.
        if ((bytesRemaining != 0L
                        && !b_2.h(this, TimeUnit.MILLISECONDS))
        ) {
            (connection2.d as i_2).k()
            release()
        }

        closed = true
    }

    override fun x(sink: e, byteCount: Long): Long {
        require(byteCount >= 0) { "byteCount < 0: $byteCount" }
        check(!closed) { "closed" }
        if (bytesRemaining == 0L) return -1

        // Requests are capped at what remains: with 100 left and byteCount 8192, at most 100 bytes
        // are asked for.
        val read = super.x(sink, bytesRemaining.coerceAtMost(byteCount))
        // Hitting end of stream before the count reaches zero is a protocol error.
        if (read == -1L) {
            (connection2.d as i_2).k()
            val e = ProtocolException("unexpected end of stream")
            release()
            throw e
        }

        bytesRemaining -= read

        if (bytesRemaining == 0L) {
            release()
        }

        return read
    }
}
