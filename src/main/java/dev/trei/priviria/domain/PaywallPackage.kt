/*
 * A purchasable package with plan kind, price text and nullable free-trial period.
 */
package dev.trei.priviria.domain

data class PaywallPackage(
    val id: String,
    val kind: PlanKind,
    val price: String,
    val freeTrial: StorePeriod?,
    val productId: String,
)
