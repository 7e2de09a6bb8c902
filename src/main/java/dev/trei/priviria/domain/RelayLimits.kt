/*
 * Free-tier rule quota and daily relay caps for free and premium.
 */
package dev.trei.priviria.domain

import kotlinx.serialization.Serializable

@Serializable
data class RelayLimits(
    val freeRules: Int = 1,
    val freeRelayPerDay: Int = 50,
    val premiumRelayPerDay: Int = 2000,
)
