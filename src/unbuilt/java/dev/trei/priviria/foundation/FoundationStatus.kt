package dev.trei.priviria.foundation

/**
 * Every field has a default, so FoundationStatus() describes this app with no arguments; the
 * constants stay private and are reachable only through these defaults.
 */
data class FoundationStatus(
    val displayName: String = PRODUCT_NAME,
    val productSlug: String = PRODUCT_SLUG,
    val packageName: String = PACKAGE_NAME,
    val forwardingImplemented: Boolean = true,
    val smsPermissionsRequested: Boolean = true,
    val playPolicyUseCase: String = CORE_USER_VALUE,
    val restrictedSmsPermissionReason: String =
        "RECEIVE_SMS and SEND_SMS support user-created forwarding rules to another phone the user controls.",
) {
    /**
     * Private, so callers read the values from an instance instead of the constants.
     */
    private companion object {
        const val PRODUCT_NAME = "SMS Forwarder"
        const val PRODUCT_SLUG = "priviria"
        const val PACKAGE_NAME = "dev.trei.priviria"
        const val CORE_USER_VALUE = "Cross-device SMS transfer"
    }
}
