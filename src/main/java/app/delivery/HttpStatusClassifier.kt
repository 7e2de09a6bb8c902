package app.delivery

import dev.trei.priviria.domain.PermanentFailure
import dev.trei.priviria.domain.RetryableFailure
import dev.trei.priviria.domain.ScheduleMarker
import dev.trei.priviria.domain.Sent

/** Maps an HTTP status of a delivery call to its outcome; failures are named `<prefix>_<code>`. */
internal object HttpStatusClassifier {
    fun classify(code: Int, prefix: String): ScheduleMarker = when {
        code in 200..299 -> Sent
        // A client error will not change on retry, except timeouts and rate limits.
        code in 400..499 && code !in ReceiptMapper.RETRY_STATUS_CODES -> PermanentFailure("${prefix}_$code", false)
        else -> RetryableFailure("${prefix}_$code")
    }
}
