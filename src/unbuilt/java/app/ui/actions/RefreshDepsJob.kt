package app.ui.actions

import dev.trei.priviria.AppDeps
import dev.trei.priviria.ui.AppState

class RefreshDepsJob(private val appDeps: AppDeps, private val navigator: AppState) {
    /** Zbiera zdarzenia aż do anulowania korutyny i przy każdym odświeża stan aplikacji. */
    suspend operator fun invoke() {
        // Event values are ignored; every emission simply reruns refreshAppState.
        appDeps.events.appStateEvents.collect {
            refreshAppState(appDeps, navigator)
        }
    }
}
