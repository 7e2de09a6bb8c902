package app.ui.screens

/** The screen stack of dev.trei.priviria.ui.AppState, under the name the actions import. */
typealias ScreenNavigator = dev.trei.priviria.ui.AppState
