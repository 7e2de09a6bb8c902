package app

/** The app's dependencies under the name the screens' actions import. */
typealias Dependencies = ui.AppDependencies
