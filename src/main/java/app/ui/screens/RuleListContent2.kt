/*
 * Builds the items of the rule-list LazyColumn as a function object that the list invokes with its
 * scope. Items are added in a fixed order: a shared leading item, an optional header, the pause
 * section, then a battery hint and three banners, each shown only when its input is present. Last
 * comes either the empty state or one row per rule followed by a new-rule button. The class only
 * passes its callbacks through to the item content and keeps no state of its own.
 */
package app.ui.screens

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.ui.compose.asContent
import dev.trei.priviria.domain.DestinationType
import dev.trei.priviria.domain.ForwardingRule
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
    private val smsChipsSelected: Set<Long>,
    private val rules: List<ForwardingRule>,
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
    private val availableTypes: Set<DestinationType>,
    private val onToggleEnabled: (ForwardingRule) -> Unit,
    private val onToggleRule: (ForwardingRule, Boolean) -> Unit,
    private val onEdit: (ForwardingRule) -> Unit,
) : (LazyListScope) -> Unit {
    /**
     * scope.run makes item and itemsIndexed resolve on the given LazyListScope.
     */
    override fun invoke(scope: LazyListScope): Unit =
        scope.run {
            // The leading item is always first, and its content is shared through
            // RuleListSingletons.
            item(content = RuleListSingletons.leadingItem)
            if (header != null) {
                item { Text(header) }
            }
            // This section is added unconditionally; the paused flag is passed in so it can reflect
            // the current state.
            item(content = composableLambdaInstance(0, true, PauseReceiveLambda(paused, { onTogglePaused(it as Boolean) }, onOpenHistory, onOpenSettings, 1)).asContent())
            // The battery hint appears only when listContentPadding is non-null, and that value is
            // handed to BatteryHint.
            if (listContentPadding != null) {
                item { BatteryHint(listContentPadding, onSkipThresholdChange, onCarrierGuideClick) }
            }
            // This banner needs both smsChips and tierChipsLabel; if either is null it is skipped.
            if (smsChips != null && tierChipsLabel != null) {
                item(content = composableLambdaInstance(1, true, SmsOffBannerLambda(tierChipsLabel, smsChips, 1)).asContent())
            }
            // The quota banner is shown whenever smsChipsLabel is non-null.
            if (smsChipsLabel != null) {
                item(content = composableLambdaInstance(2, true, QuotaBannerLambda(smsChipsLabel, onShowAdsClick, 1)).asContent())
            }
            // This banner is skipped for an empty set; the same set is also passed to every rule
            // row.
            if (smsChipsSelected.isNotEmpty()) {
                item(content = composableLambdaInstance(3, true, FreePlanBannerLambda(smsChipsSelected, onCertificateGuideClick, 1)).asContent())
            }
            // Each rule row builds a RuleItemContent from the whole rules list and renders the
            // entry at its index, passing !paused so the rows follow the pause state.
            if (rules.isEmpty()) {
                // Empty state with the create-rule action.
                item {
                    EmptyState(onCreate)
                }
            } else {
                // Keys are the rule ids, so rows keep their state across reorders.
                itemsIndexed(
                    rules,
                    key = { _, rule -> rule.id },
                ) { index, _ ->
                    RuleItemContent(
                        rules,
                        !paused,
                        null,
                        availableTypes,
                        onToggleEnabled,
                        smsChipsSelected,
                        onToggleRule,
                        onEdit,
                    ).run { Content(index) }
                }
                // New rule after the cards too: a free user past the limit gets the RULE_LIMIT paywall (RulesScreenActions).
                item { Button(onCreate, Modifier.testTag("new_rule"), content = ComposableConstants.addCardButtonLabel) }
            }
        }
}
