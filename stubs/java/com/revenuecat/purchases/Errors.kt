// Stand-in for the RevenueCat Purchases SDK's errors, not the real SDK: only the codes and members the app uses.
package com.revenuecat.purchases

enum class PurchasesErrorCode { PurchaseCancelledError, PaymentPendingError, StoreProblemError }

open class PurchasesException(val code: PurchasesErrorCode, message: String) : Exception(message)

class PurchasesTransactionException(code: PurchasesErrorCode, message: String, val userCancelled: Boolean) :
    PurchasesException(code, message)
