package api

/**
 * One device's backend credentials.
 */
data class Credentials(
    val deviceId: String,
    val secret: String,
)
