package reporting

import dev.trei.priviria.domain.QuotaState

/** Told the relay quota that each relay answer reports (app.common.StatusStore keeps it). */
interface ReceiptSink {
    fun emit(state: QuotaState)
}
