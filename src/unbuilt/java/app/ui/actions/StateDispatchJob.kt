package app.ui.actions

import androidx.compose.runtime.MutableState
import dev.trei.priviria.AppDeps

/**
 * Each emission triggers a full refresh of all three states; the event payload itself is ignored.
 */
class StateDispatchJob(private val owner: AppDeps, private val ruleState: MutableState<Any?>, private val draftState: MutableState<Any?>, private val errorState: MutableState<Any?>) {
    /** Zbiera zdarzenia aż do anulowania korutyny i przy każdym odświeża stany ekranu. */
    suspend operator fun invoke() {
        // Suspends for as long as the collecting coroutine lives.
        owner.events.ruleStateEvents.collect {
            refreshState(owner, ruleState, draftState, errorState)
        }
    }
}
