package dev.trei.priviria.ui

/**
 * The app's screens, one per navigation entry. SystemBackAction branches on the ordinals of
 * DESTINATION_SETUP (4), DISCLOSURE (5), NOTIFICATION_ACCESS (6), CONTACTS_ACCESS (14) and
 * SCAM_WARNING (16), so the order is fixed.
 */
enum class Screen {
    ONBOARDING,
    DASHBOARD,
    LOCKED,
    RULE_EDITOR,
    DESTINATION_SETUP,
    DISCLOSURE,
    NOTIFICATION_ACCESS,
    SOURCES,
    PAYWALL,
    SETTINGS,
    PIN_SETUP,
    HISTORY,
    RECEIVE,
    INBOX,
    CONTACTS_ACCESS,
    OTP_WARNING,
    SCAM_WARNING,
}
