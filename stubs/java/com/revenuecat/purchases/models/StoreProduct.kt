// Stand-in for the RevenueCat Purchases SDK's product models, not the real SDK: only the members the app calls.
package com.revenuecat.purchases.models

class StoreProduct(val id: String, val price: Price, val defaultOption: SubscriptionOption?)

class Price(val formatted: String)

class SubscriptionOption(val freePhase: PricingPhase?)

class PricingPhase(val billingPeriod: Period)

class Period(val value: Int, val unit: Unit) {
    enum class Unit { DAY, WEEK, MONTH, YEAR }
}
