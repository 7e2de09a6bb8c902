package app.ui.actions

/** The app's dependencies under the name the actions use. */
typealias AppDependencies = ui.AppDependencies
