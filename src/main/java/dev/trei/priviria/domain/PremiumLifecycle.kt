package dev.trei.priviria.domain

import kotlinx.coroutines.flow.Flow

/**
 * The paywall's billing: its state ([EntitledState], [LockedState] or [Ready]) and the outcome of a
 * purchase or restore ([PremiumSuccess], [Ignored], [Pending] or [Failed]).
 */
interface PremiumLifecycle {
    fun currentState(): SettingsMarker

    suspend fun loadOfferings(): SettingsMarker

    fun observeState(): Flow<SettingsMarker>

    suspend fun purchase(paywallPackage: PaywallPackage): EntitlementState

    suspend fun restorePurchases(): EntitlementState
}
