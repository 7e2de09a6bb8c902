package app.ui.screens

import app.ui.actions.ClearStateAction
import app.ui.actions.NavigationCallback
import app.ui.actions.RuleSaveAction2
import app.ui.actions.RulesScreenActions
import app.ui.actions.ScreenNavAction
import app.ui.actions.SettingsWriter
import androidx.compose.runtime.Composable
import dev.trei.priviria.domain.PhoneMaker
import org.jetbrains.compose.resources.StringResource

@Composable
fun RulesScreenContent(
    rules: List<ForwardingRule>,
    showPausedBanner: Boolean,
    title: String,
    availableTypes: Set<DestinationType>,
    onTogglePaused: SettingsWriter,
    onToggleRule: RuleSaveAction2,
    onCreate: RulesScreenActions,
    onEdit: NavigationCallback,
    onOpenHistory: ScreenNavAction,
    onOpenSettings: ClearStateAction,
    onBack: () -> Unit,
    onSelect: (Any?) -> Unit,
    subtitle: String,
    onRefresh: () -> Unit,
    onRetry: () -> Unit,
    strings: StringResource,
    phoneMaker: PhoneMaker,
    onMenuOpen: () -> Unit,
    onSearch: () -> Unit,
    selectedTypes: Set<DestinationType>,
    onLoadMore: () -> Unit
) {
    // Arguments are passed by position in declaration order. Several neighbours share a type: five
    // () -> Unit callbacks and two Set<DestinationType> values. Swapping any of those still
    // compiles, so RulesList's parameter order must stay in step with this one.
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
        selectedTypes,
        onLoadMore
    )
}
