package app.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.resources.strings.AppStrings
import dev.trei.priviria.domain.ForwardingRule

/**
 * Binds one list row to its rule; index must lie within rules or the lookup throws.
 */
private class RuleItemContent(
    private val rules: List<ForwardingRule>,
    private val enabled: Boolean,
    private val label: String?,
    private val ruleIds: Set<Long>,
    private val onEdit: AnalyticsSink?,
    private val selectedIds: Set<Long>,
    private val onDelete: RuleSaveAction2,
    private val onTest: NavigationCallback,
) {

    @Composable
    fun LazyItemScope.Content(index: Int) {
        val rule = rules[index]
        // Titles are numbered from one, so index 0 shows rule 1.
        val title = AppStrings.ruleNumberTitle.format(index + 1)
        // A non-null label keeps rows active even when enabled is false.
        val active = enabled || label != null
        val deleteAction = RuleDeleteItem(onDelete, rule)
        val testAction = RuleActionItem(onTest, rule, 0)
        // No edit action is built when onEdit is null, so the row gets none.
        val editAction = onEdit?.let { RuleActionItem(it, rule, 1) }
        val contains = selectedIds.contains(rule.id)
        RuleStatusLine(rule, title, active, ruleIds, deleteAction, testAction, editAction, contains)
    }
}
