/*
 * Reads enabledState to set the row's selection and passes ClickableRow two handlers. Both
 * handlers share the same scope, controller, repository and rule states, with different mode
 * codes.
 */
package app.ui.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import components.ClickableRow
import dev.trei.priviria.domain.PendingPair
import kotlinx.coroutines.CoroutineScope

@Composable
fun RuleListItemContent(
    repository: PendingPair,
    enabledState: MutableState<Boolean>,
    scope: CoroutineScope,
    controller: RulesController,
    pausedState: MutableState<Boolean>,
    ruleState: MutableState<Boolean>,
    selectedState: MutableState<Boolean>
) {
    // Reading value inside the composable makes the row recompose when enabledState changes.
    val isEnabled = enabledState.value
    ClickableRow(
        action = repository,
        selected = isEnabled,
        onSelected = RuleItemClick(scope, enabledState, controller, repository, pausedState, ruleState, selectedState, 2),
        onSelectedOff = RuleItemToggle(scope, controller, repository, selectedState, ruleState, 1)
    )
}
