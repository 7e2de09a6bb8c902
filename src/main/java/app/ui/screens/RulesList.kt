package app.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.resources.strings.AppStrings
import dev.trei.priviria.R
import dev.trei.priviria.domain.DestinationType
import dev.trei.priviria.domain.ForwardingRule
import dev.trei.priviria.domain.PhoneMaker
import dev.trei.priviria.ui.Screens
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.stringResource as resourceString

/** The dashboard: the rules list with its banners, in the order RulesScreenContent passes them. */
@Composable
fun RulesList(
    rules: List<ForwardingRule>,
    paused: Boolean,
    header: String?,
    availableTypes: Set<DestinationType>,
    onTogglePaused: (Any?) -> Unit,
    onToggleRule: (ForwardingRule, Boolean) -> Unit,
    onCreate: () -> Unit,
    onEdit: (Any?) -> Unit,
    onOpenHistory: () -> Unit,
    onOpenReceive: () -> Unit,
    onDismissBatteryHint: () -> Unit,
    onTest: (Any?) -> Unit,
    quota: String?,
    onAllowSms: () -> Unit,
    onQuotaAction: () -> Unit,
    smsOffMessage: StringResource?,
    batteryHint: PhoneMaker?,
    onOpenBatterySettings: () -> Unit,
    onUpgrade: () -> Unit,
    overLimit: Set<Long>,
) {
    LazyColumn(
        modifier = Modifier.fillMaxSize().padding(horizontal = 20.dp).testTag("dashboard"),
        verticalArrangement = Arrangement.spacedBy(14.dp),
        content = RuleListContent2(
            header, batteryHint, onAllowSms, quota, overLimit, rules, paused, onTogglePaused, onOpenHistory, onOpenReceive,
            onDismissBatteryHint, onOpenBatterySettings, smsOffMessage, onQuotaAction, onUpgrade, onCreate, availableTypes,
            onTest, onToggleRule, onEdit,
        ),
    )
}

/** One rule's card: its status, switch, destinations and actions. */
@Composable
fun RuleStatusLine(
    rule: ForwardingRule,
    title: String,
    active: Boolean,
    availableTypes: Set<DestinationType>,
    onToggle: (Boolean) -> Unit,
    onEdit: () -> Unit,
    onTest: (() -> Unit)?,
    locked: Boolean,
) {
    val status = resourceString(
        when {
            locked -> AppStrings.ruleNeedsPremium
            !active -> AppStrings.paused
            !rule.enabled -> AppStrings.ruleOff
            else -> AppStrings.active
        },
    )
    Card(Modifier.fillMaxWidth(), Screens.cardShape) {
        Column(Modifier.padding(20.dp), verticalArrangement = Arrangement.spacedBy(10.dp)) {
            RuleCard(rule, onToggle, status, !active, locked, title, onTest, onEdit, availableTypes)
        }
    }
}

/** A rule's status, in the primary color while the rule forwards. */
@Composable
fun RuleStatusLabel(status: String, active: Boolean) {
    Text(
        status,
        color = if (active) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurfaceVariant,
        style = MaterialTheme.typography.labelLarge,
    )
}

/** The name of a destination type as the user reads it. */
@Composable
fun typeDisplayName(type: DestinationType): String = when (type) {
    DestinationType.SMS -> stringResource(R.string.destination_sms)
    DestinationType.WEBHOOK -> resourceString(AppStrings.destinationWebhook)
    DestinationType.TELEGRAM_OWN_BOT -> resourceString(AppStrings.destinationTelegramOwnBot)
    DestinationType.TELEGRAM_TREI -> resourceString(AppStrings.destinationTelegramTrei)
    DestinationType.EMAIL_SMTP -> resourceString(AppStrings.destinationEmailSmtp)
    DestinationType.EMAIL_TREI -> resourceString(AppStrings.destinationEmailTrei)
    DestinationType.PAIRED_DEVICE -> resourceString(AppStrings.destinationPairedDevice)
}

/**
 * The dashboard with no rules: a card that offers the first rule (ScreenItemContent 5 and 6 are its
 * compiled form).
 */
@Composable
fun EmptyState(onCreate: () -> Unit) {
    Card(Modifier.fillMaxWidth(), Screens.cardShape) {
        Column(
            Modifier.fillMaxWidth().padding(24.dp),
            Arrangement.spacedBy(12.dp),
            Alignment.CenterHorizontally,
        ) {
            Box(Modifier.size(72.dp).clip(CircleShape).background(MaterialTheme.colorScheme.surfaceVariant), Alignment.Center) {
                Text("+", color = MaterialTheme.colorScheme.primary, style = MaterialTheme.typography.headlineMedium)
            }
            Text(
                resourceString(AppStrings.addCardTitle.value),
                fontWeight = FontWeight.SemiBold,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.titleLarge,
            )
            Text(
                resourceString(AppStrings.addCardDescription.value),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodyMedium,
            )
            Button(onCreate, shape = RoundedCornerShape(28.dp), content = ComposableConstants.addCardButtonLabel)
        }
    }
}

/** The switch of one rule row: turns [rule] on or off. */
class RuleDeleteItem(
    private val onToggle: (ForwardingRule, Boolean) -> Unit,
    private val rule: ForwardingRule,
) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) = onToggle(rule, checked)
}

/** A button of one rule row: kind 0 edits [rule], kind 1 tests it; both hand the rule to [callback]. */
class RuleActionItem(
    private val callback: (ForwardingRule) -> Unit,
    private val rule: ForwardingRule,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() = when (kind) {
        0 -> callback(rule)
        else -> callback(rule)
    }
}

/** The dashboard's fixed items. */
object RuleListSingletons {
    val leadingItem: @Composable LazyItemScope.() -> Unit = {
        Text(resourceString(AppStrings.rulesTitle), Modifier.padding(top = 20.dp), style = MaterialTheme.typography.headlineSmall)
    }
}
