/*
 * Handles the system back press by branching on the current screen's ordinal. One ordinal reruns
 * the post-disclosure step, two resume a held rule if one is waiting, two clear a state holder
 * first, and any other screen just pops.
 */
package app.ui.actions

import androidx.compose.runtime.MutableState
import app.ui.actions.AppDependencies as AppDeps
import dev.trei.priviria.domain.ForwardingRule
import dev.trei.priviria.ui.AppState
import dev.trei.priviria.ui.FlavorUi
import dev.trei.priviria.ui.Screen
import kotlinx.coroutines.CoroutineScope

class SystemBackAction(private val state: MutableState<ForwardingRule?>, private val dialogState: MutableState<ForwardingRule?>, private val scope: CoroutineScope, private val appDeps: AppDeps, private val navigator: AppState, private val flavorUi: FlavorUi) : () -> Unit {
    /**
     * Systemowe „wstecz": zależnie od bieżącego ekranu wznawia odłożoną regułę,
     * czyści stan okna albo cofa o jeden ekran.
     */
    override fun invoke() {
        val screen = navigator.current
        // Ordinals follow the declaration order of Screen, so reordering its entries changes which
        // branch runs.
        when (screen.ordinal) {
            5 -> afterDisclosure(
                pendingRule = state,
                scope = scope,
                appDeps = appDeps,
                navigator = navigator,
                flavorUi = flavorUi,
            )

            14 -> {
                // The held rule is taken and cleared before resuming, so state is already null
                // when checkContactsPermission runs; with no held rule this is a plain pop.
                val resume = state.value
                state.value = null
                if (resume != null) {
                    checkContactsPermission(appDeps, navigator, state, scope, resume)
                } else {
                    navigator.pop()
                }
            }

            16 -> {
                val resume = state.value
                state.value = null
                // This uses the same take-and-clear pattern, but the held rule goes to
                // saveRuleAndGoDashboard.
                if (resume != null) saveRuleAndGoDashboard(scope, appDeps, resume, navigator) else navigator.pop()
            }

            6 -> {
                state.value = null; navigator.pop()
            }

            4 -> {
                // Only this branch clears dialogState.
                dialogState.value = null; navigator.pop()
            }

            else -> navigator.pop()
        }
    }
}
