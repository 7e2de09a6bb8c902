/*
 * Supplies rule form content as a three-argument composable lambda: variant 0 draws the name
 * field, the enabled and notify switches and the priority field for a RuleDraft, and variant 1
 * hands off to HistorySection. In both, p2 is the Composer and p3 the changed mask, and the body
 * is skipped when the mask test passes and the composer is skipping. Every edit is routed through
 * a RuleDraftUpdate holding onDraft and the current draft, with a different leading number for
 * each field.
 */
package app.ui.screens

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import app.resources.strings.AppStrings
import dev.trei.priviria.domain.RuleProblem
import dev.trei.priviria.ui.RuleDraft
import org.jetbrains.compose.resources.stringResource

// Variant 0 is the rule card body, variant 1 the lazy list item that hosts the rule form.
class RuleCardLambda private constructor(
    val variant: Int,
    val draft: RuleDraft,
    val onDraft: Function1<*, *>,
    val problems: List<RuleProblem>,
) : (Any?, Any?, Any?) -> Any? {
    /**
     * Both constructors take the same three values and only parameter order picks the variant:
     * onDraft second gives variant 1, problems second gives variant 0.
     */
    constructor(draft: RuleDraft, onDraft: Function1<*, *>, problems: List<RuleProblem>) :
        this(1, draft, onDraft, problems)

    constructor(draft: RuleDraft, problems: List<RuleProblem>, onDraft: Function1<*, *>) :
        this(0, draft, onDraft, problems)

    /**
     * p1 is not read in either branch.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (variant) {
            0 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // When this mask test passes and the composer is skipping, skipToGroupEnd keeps
                // the previous output instead of redrawing any field.
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val draft = this.draft
                    val name = draft.name
                    val fillWidth = Modifier.fillMaxWidth()
                    val onDraft = this.onDraft
                    OutlinedTextField(name, RuleDraftUpdate(4, onDraft, draft), fillWidth, false, false, null, RuleFormLabels.nameLabel, null, null, null, null, null, null, false, null, null, null, true, 0, 0, null, null, null, composer, 1573248, 12582912, 0, 8257464)
                    // Switch labels are read from string resources on every composition, so they
                    // follow the current locale.
                    val enabledLabel = stringResource(AppStrings.ruleEnabled.value, composer)
                    val onDraftChange = onDraft
                    val enabledChange = RuleDraftUpdate(5, onDraftChange, draft)
                    SettingSwitchRow(enabledLabel, draft.enabled, enabledChange, "rule_enabled", null, composer, 3072, 16)
                    val notifyTitle = stringResource(AppStrings.notifyResults.value, composer)
                    val notifyHint = stringResource(AppStrings.notifyResultsHint.value, composer)
                    val notifyChange = RuleDraftUpdate(6, onDraftChange, draft)
                    // Only the notify switch gets a hint line; the enabled switch passes null
                    // there.
                    SettingSwitchRow(notifyTitle, draft.notifyResults, notifyChange, "notify_results", notifyHint, composer, 3072, 0)
                    // The priority field shows its error state only when problems contains
                    // INVALID_PRIORITY: problems = [INVALID_PRIORITY] passes true, while an empty
                    // list passes false.
                    val priorityInvalid = problems.contains(RuleProblem.INVALID_PRIORITY)
                    // The Number keyboard type only changes the soft keyboard offered; it does not
                    // restrict what text reaches the draft.
                    val numberKeyboard = KeyboardOptions(keyboardType = KeyboardType.Number)
                    val priorityChange = RuleDraftUpdate(7, onDraftChange, draft)
                    val priorityLabel = RuleFormLabels.priorityLabel
                    OutlinedTextField(draft.priority, priorityChange, fillWidth, false, false, null, priorityLabel, null, null, null, null, null, null, priorityInvalid, null, numberKeyboard, null, true, 0, 0, null, null, null, composer, 1573248, 12779520, 0, 8216504)
                }
            }
            else -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // Uses the same skip test as variant 0.
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val problems = this.problems
                    // Forwards the stored draft, onDraft and problems to HistorySection with a
                    // fixed changed mask instead of the incoming one.
                    HistorySection(draft, onDraft, problems, composer, 520)
                }
            }
        }
        return Unit
    }
}
