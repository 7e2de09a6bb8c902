package dev.trei.priviria.ui

/** The build flavor under the name the actions import. */
typealias FlavorUi = app.ui.screens.FlavorConfig
