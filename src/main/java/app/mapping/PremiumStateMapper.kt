package app.mapping

import dev.trei.priviria.domain.EntitledState
import dev.trei.priviria.domain.LockedState
import dev.trei.priviria.domain.SettingsMarker

/** The paywall state for the stored premium flag, before any offerings are loaded. */
class PremiumStateMapper : (Boolean) -> SettingsMarker {
    override fun invoke(premium: Boolean): SettingsMarker = if (premium) EntitledState else LockedState
}
