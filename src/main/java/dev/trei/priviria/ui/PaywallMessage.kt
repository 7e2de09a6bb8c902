package dev.trei.priviria.ui

/** The paywall's outcome line after a purchase or a restore (CheckPurchaseJob, RestorePurchasesJob). */
enum class PaywallMessage { FAILED, PENDING, RESTORED, NOTHING_TO_RESTORE, RESTORE_FAILED }
