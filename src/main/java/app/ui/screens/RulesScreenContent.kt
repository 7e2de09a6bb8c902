/*
 * Forwards the rules list, paused-banner flag, titles, type sets and callbacks to RulesList,
 * unchanged and in the order they were received.
 */
package app.ui.screens

import androidx.compose.runtime.Composable
import dev.trei.priviria.domain.DestinationType
import dev.trei.priviria.domain.ForwardingRule
import dev.trei.priviria.domain.PhoneMaker
import org.jetbrains.compose.resources.StringResource

@Composable
fun RulesScreenContent(
    rules: List<ForwardingRule>,
    showPausedBanner: Boolean,
    title: String,
    availableTypes: Set<DestinationType>,
    onTogglePaused: (Any?) -> Unit,
    onToggleRule: (ForwardingRule, Boolean) -> Unit,
    onCreate: () -> Unit,
    onEdit: (Any?) -> Unit,
    onOpenHistory: () -> Unit,
    onOpenSettings: () -> Unit,
    onBack: () -> Unit,
    onSelect: (Any?) -> Unit,
    subtitle: String?,
    onRefresh: () -> Unit,
    onRetry: () -> Unit,
    strings: StringResource?,
    phoneMaker: PhoneMaker?,
    onMenuOpen: () -> Unit,
    onSearch: () -> Unit,
    selectedTypes: Set<Long>,
    onLoadMore: () -> Unit
) {
    // Arguments are positional. Several callbacks share the () -> Unit or (Any?) -> Unit type, so
    // a reordering here would still compile but would wire each action to the wrong control.
    RulesList(
        rules,
        showPausedBanner,
        title,
        availableTypes,
        onTogglePaused,
        onToggleRule,
        onCreate,
        onEdit,
        onOpenHistory,
        onOpenSettings,
        onBack,
        onSelect,
        subtitle,
        onRefresh,
        onRetry,
        strings,
        phoneMaker,
        onMenuOpen,
        onSearch,
        selectedTypes
    )
}
