/*
 * Builds the list row for one forwarding rule. It looks the rule up by index, numbers its title
 * from one, wraps the delete, test and optional edit callbacks as action items, and hands them
 * with the selection flag to RuleStatusLine.
 */
package app.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.resources.strings.AppStrings
import dev.trei.priviria.domain.DestinationType
import dev.trei.priviria.domain.ForwardingRule
import org.jetbrains.compose.resources.stringResource

internal class RuleItemContent(
    private val rules: List<ForwardingRule>,
    private val enabled: Boolean,
    private val label: String?,
    private val ruleIds: Set<DestinationType>,
    private val onEdit: ((ForwardingRule) -> Unit)?,
    private val selectedIds: Set<Long>,
    private val onDelete: (ForwardingRule, Boolean) -> Unit,
    private val onTest: (ForwardingRule) -> Unit,
) {

    @Composable
    fun LazyItemScope.Content(index: Int) {
        val rule = rules[index]
        // The title number is one-based, so index 0 shows as rule 1.
        val title = stringResource(AppStrings.ruleNumberTitle, index + 1)
        // A row stays active when it is disabled but has a label.
        val active = enabled || label != null
        val deleteAction = RuleDeleteItem(onDelete, rule)
        val testAction = RuleActionItem(onTest, rule, 0)
        // When onEdit is null the edit action is null too.
        val editAction = onEdit?.let { RuleActionItem(it, rule, 1) }
        val contains = selectedIds.contains(rule.id)
        RuleStatusLine(rule, title, active, ruleIds, deleteAction, testAction, editAction, contains)
    }
}
