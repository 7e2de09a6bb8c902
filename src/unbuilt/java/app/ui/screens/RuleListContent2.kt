package app.ui.screens

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import app.crash.Callbacks
import dev.trei.priviria.domain.PhoneMaker
import org.jetbrains.compose.resources.StringResource

/**
 * Content of the rule-list LazyColumn.
 */
internal class RuleListContent2(
    private val header: String?,
    private val listContentPadding: PhoneMaker?,
    private val smsChips: (() -> Unit)?,
    private val smsChipsLabel: String?,
    private val smsChipsSelected: Set<Any>,
    private val rules: List<Any>,
    private val paused: Boolean,
    private val onTogglePaused: (Boolean) -> Unit,
    private val onOpenHistory: () -> Unit,
    private val onOpenSettings: () -> Unit,
    private val onSkipThresholdChange: () -> Unit,
    private val onCarrierGuideClick: () -> Unit,
    private val tierChipsLabel: StringResource?,
    private val onShowAdsClick: () -> Unit,
    private val onCertificateGuideClick: () -> Unit,
    private val onCreate: () -> Unit,
    private val availableTypes: Set<Any>,
    private val onToggleEnabled: (Any) -> Unit,
    private val onToggleRule: (Any, Boolean) -> Unit,
    private val onEdit: (Any) -> Unit,
) : (LazyListScope) -> Unit {
    /**
     * Item order here is the on-screen order: fixed leading item, optional header, SMS-off banner,
     * optional banners, then the rules or the empty state.
     */
    override fun invoke(scope: LazyListScope): Unit =
        scope.run {
            // The leading item is always emitted, even when every optional banner is absent and
            // rules is empty.
            item(content = RuleListSingletons.leadingItem)
            if (header != null) {
                item { Text(header) }
            }
            // This banner is added unconditionally; the paused flag is passed in so it can reflect
            // the current state.
            item { SmsOffBannerLambda(onTogglePaused, onOpenHistory, onOpenSettings, paused) }
            // Each optional banner appears only when its source value is non-null, or non-empty
            // for the selection set.
            if (listContentPadding != null) {
                item {
                    CallSourceLambda(listContentPadding, onSkipThresholdChange, onCarrierGuideClick)
                }
            }
            if (smsChips != null) {
                item {
                    // tierChipsLabel may be null here; only smsChips decides whether the item
                    // exists.
                    QuotaBannerLambda(tierChipsLabel, smsChips)
                }
            }
            if (smsChipsLabel != null) {
                item {
                    NoticeLambda(smsChipsLabel, onShowAdsClick)
                }
            }
            if (smsChipsSelected.isNotEmpty()) {
                item {
                    FreePlanBannerLambda(smsChipsSelected, onCertificateGuideClick)
                }
            }
            // An empty rule list shows a single create-rule item in place of the rule rows.
            if (rules.isEmpty()) {
                // Empty state with the create-rule action.
                item {
                    PauseReceiveLambda(onCreate)
                }
            } else {
                // Keys come from Callbacks(5), so rows keep their state across reorders as long as
                // that key stays stable per rule.
                items(
                    rules,
                    key = Callbacks(5),
                ) { rule ->
                    RuleItemContent(
                        rule,
                        paused,
                        header,
                        availableTypes,
                        onToggleEnabled,
                        smsChipsSelected,
                        onToggleRule,
                        onEdit,
                    )
                }
            }
        }
}
