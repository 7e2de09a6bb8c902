/*
 * Translates a relay reply into a schedule marker and reports quota changes to a ReceiptSink. A
 * success yields Delivered and emits the remaining daily count with no reset time. A failure is
 * classified by error code first and by HTTP status only when no code rule matches. A
 * "quota_exceeded" failure also emits a zero quota with the relay's reset time.
 */
package app.delivery

import api.Failure
import api.Ok
import api.Result
import dev.trei.priviria.domain.Sent as Delivered
import dev.trei.priviria.domain.PermanentFailure
import dev.trei.priviria.domain.QuotaState
import dev.trei.priviria.domain.RetryableFailure
import dev.trei.priviria.domain.ScheduleMarker
import dev.trei.priviria.net.RelayReceipt
import reporting.ReceiptSink

internal object ReceiptMapper {

    /**
     * These codes end delivery with relink true, so the link must be set up again.
     */
    private val RETRYABLE_ERRORS = setOf("not_linked", "not_verified", "not_found")
    internal val RETRY_STATUS_CODES = setOf(408, 425, 429)

    fun mapResult(result: Result<RelayReceipt>, resultSink: ReceiptSink): ScheduleMarker =
        when (result) {
            is Ok -> Delivered.also {
                resultSink.emit(QuotaState(result.value.remainingToday, null))
            }
            is Failure -> {
                val error = result.error
                val marker = when {
                    error.code == "quota_exceeded" ->
                        PermanentFailure("QUOTA_EXCEEDED", relink = false)

                    // The code rules come before the status rule, so "not_found" with status 404
                    // still asks for a relink.
                    error.code in RETRYABLE_ERRORS ->
                        PermanentFailure(error.code.uppercase(), relink = true)

                    error.code == "invalid" ->
                        PermanentFailure("INVALID", relink = false)

                    // Other 4xx statuses are permanent except 401 and 408, 425 and 429. For
                    // example, 403 gives a permanent failure, while 429, 401 or 500 fall through
                    // to a retryable failure.
                    error.httpStatus in 400..499 &&
                        error.httpStatus != 401 &&
                        error.httpStatus !in RETRY_STATUS_CODES ->
                        PermanentFailure(error.code.uppercase(), relink = false)

                    else -> RetryableFailure(error.code.uppercase())
                }
                // The quota is reported only after the marker is chosen, and it carries the
                // relay's reset time.
                if (error.code == "quota_exceeded") {
                    resultSink.emit(QuotaState(0, error.resetAtMillis))
                }
                marker
            }
        }
}
