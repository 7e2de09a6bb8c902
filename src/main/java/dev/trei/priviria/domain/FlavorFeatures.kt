package dev.trei.priviria.domain

/**
 * What the shipped build offers.
 *
 * @property sources source types this build may forward.
 * @property otpModes the OTP modes the build's UI offers.
 * @property storeReview whether an in-app rating prompt is shown.
 * @property smsFromNotifications whether SMS are taken from notifications.
 * @property excludeDefaultSmsApp whether the device's default SMS app is excluded.
 * @property legalPageSuffix suffix for the legal page of this build.
 */
public data class FlavorFeatures(
    val sources: Set<SourceType>,
    val otpModes: List<OtpMode>,
    val storeReview: Boolean,
    val smsFromNotifications: Boolean = false,
    val excludeDefaultSmsApp: Boolean = false,
    val legalPageSuffix: String = "",
) {
    /** Whether [ruleSources] contains a notification or call source. */
    public fun usesCallOrNotification(ruleSources: Set<SourceType>): Boolean =
        ruleSources.any { it == SourceType.NOTIFICATION || it == SourceType.CALL }

    public companion object {
        /**
         * This build gets no call source and no third OTP mode, and it excludes the default SMS
         * app.
         */
        public val playStoreFlavor: FlavorFeatures =
            FlavorFeatures(
                sources = setOf(SourceType.NOTIFICATION, SourceType.ALERT),
                otpModes = listOf(OtpMode.BLOCK, OtpMode.ALLOW),
                storeReview = true,
                excludeDefaultSmsApp = true,
            )

        /**
         * This build gets every source type and every OTP mode, has no rating prompt, and uses its
         * own legal page.
         */
        public val directFlavor: FlavorFeatures =
            FlavorFeatures(
                sources = SourceType.entries.toSet(),
                otpModes = OtpMode.entries.toList(),
                storeReview = false,
                legalPageSuffix = "-direct",
            )
    }
}
