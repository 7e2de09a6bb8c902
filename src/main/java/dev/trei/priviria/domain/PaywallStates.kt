package dev.trei.priviria.domain

/** Paywall state of a premium user: nothing to sell. */
object EntitledState : SettingsMarker

/** Paywall state with no plans to offer (billing not set up, or not loaded yet). */
object LockedState : SettingsMarker
