package api

/**
 * Build metadata sent when registering the device.
 *
 * @property flavor the build flavor reported to the backend, always `direct`.
 * @property appVersion the app version reported at registration.
 * @property fcmToken the FCM token for push wake-ups, or null.
 */
data class RegistrationInfo(
    val flavor: String = "direct",
    val appVersion: String = "2026.11.22",
    val fcmToken: String?,
)
