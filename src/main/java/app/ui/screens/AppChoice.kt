package app.ui.screens

/** A launchable app offered in the notification-source picker. */
data class AppChoice(val packageName: String, val label: String)
