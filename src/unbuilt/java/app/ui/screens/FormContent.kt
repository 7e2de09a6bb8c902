/*
 * Two thin overloads. One forwards the destination type, session, callbacks and optional existing
 * destination to ClickableRow.DestinationForm. The other forwards a rule draft and its label,
 * invalid and add texts to showDraftField.
 */
package app.ui.screens

import androidx.compose.runtime.Composable
import dev.trei.priviria.domain.Destination
import dev.trei.priviria.domain.DestinationType
import dev.trei.priviria.ui.RuleDraft

@Composable
private fun FormContent(
    type: DestinationType,
    env: SessionHolder,
    onAdd: RuleActionLambda,
    onBack: ScreenNavAction,
    destination: Destination?,
) {
    ClickableRow.DestinationForm(type, env, onAdd, onBack, destination)
}

@Composable
private fun FormContent(
    draft: RuleDraft,
    onDraft: AnalyticsSink,
    label: String,
    invalid: String,
    add: String,
) {
    showDraftField(draft, onDraft, label, invalid, add)
}
