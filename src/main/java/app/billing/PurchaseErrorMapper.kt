/*
 * Maps a failed RevenueCat purchase to an entitlement state. Cancellation becomes Ignored, a
 * pending payment becomes Pending, and every other error becomes Failed with the error code's
 * name.
 */
package app.billing

import com.revenuecat.purchases.PurchasesErrorCode
import com.revenuecat.purchases.PurchasesException
import com.revenuecat.purchases.PurchasesTransactionException
import dev.trei.priviria.domain.EntitlementState
import dev.trei.priviria.domain.Failed
import dev.trei.priviria.domain.Ignored
import dev.trei.priviria.domain.Pending

internal object PurchaseErrorMapper {

  fun mapError(e: PurchasesException): EntitlementState {
    val code = e.code
    // Exceptions that are not transaction exceptions have no userCancelled flag, so they count as
    // not cancelled.
    val userCancelled = (e as? PurchasesTransactionException)?.userCancelled ?: false
    return when {
      userCancelled || code == PurchasesErrorCode.PurchaseCancelledError -> Ignored
      code == PurchasesErrorCode.PaymentPendingError -> Pending
      else -> {
        val name = code.name
        Failed(
          if (name.length > 0) {
              val first = name[0]
              val firstText = first.toString()
              val lowered = firstText.lowercase()
              val loweredText = lowered.toString()
              loweredText + name.substring(1)
          } else name,
        )
      }
    }
  }
}

/** The purchase outcome of a failed RevenueCat call, as [PurchaseErrorMapper] maps it. */
internal fun PurchasesException.toEntitlementState(): EntitlementState = PurchaseErrorMapper.mapError(this)
