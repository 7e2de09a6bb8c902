package app.ads2

import dev.trei.priviria.domain.SourceSettings

/** The settings the screens read and the app lock they set; [SettingsStore] keeps them in preferences. */
interface SettingsSource {
    fun lockCredentials(): AppLockCredentials?

    fun setLockCredentials(credentials: AppLockCredentials?)

    fun isBatteryHintDismissed(): Boolean

    fun sourceSettings(): SourceSettings
}
