package dev.trei.priviria.domain

import kotlinx.serialization.Serializable

/**
 * Every field has a default, so a payload that omits any key still decodes and the missing parts
 * fall back to these values.
 */
@Serializable
data class RemoteConfig(
    val limits: RelayLimits = RelayLimits(),
    val channels: RelayChannels = RelayChannels(),
    val telegramBotUsername: String = "",
    val ads: AdsConfig = AdsConfig(),
    val minVersion: Int = 0,

    // Kill switch and the message shown while it is on.
    val killSwitch: Boolean = false,
    val killSwitchMessage: String = "",

    val review: ReviewPolicy = ReviewPolicy(),

    val analytics: AnalyticsConfig = AnalyticsConfig(),

    val retention: RetentionSwitch = RetentionSwitch(),
) {
    // Trimmed message capped at 300 characters, or null while the kill switch is off.
    fun activeKillSwitchMessage(): String? =
        if (killSwitch) {
            // Trimming happens before the cap, so surrounding whitespace never uses up the 300
            // characters; an empty message stays an empty string, not null.
            killSwitchMessage.trim().take(300)
        } else {
            null
        }

    // Types without a remote channel flag are always enabled.
    fun isChannelEnabled(type: DestinationType): Boolean =
        when (type) {
            DestinationType.EMAIL_TREI -> channels.email
            DestinationType.TELEGRAM_TREI -> channels.telegram
            DestinationType.PAIRED_DEVICE -> channels.pair
            else -> true
        }
}
