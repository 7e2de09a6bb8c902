package app.ui.screens

/**
 * Localized strings for the call settings section.
 */
data class CallSettingsText(
    val title: String,
    val incoming: String,
    val missed: String,
    val hint: String,
)
