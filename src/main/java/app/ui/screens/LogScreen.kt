package app.ui.screens

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Card
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.resources.strings.AppStrings
import dev.trei.priviria.R
import dev.trei.priviria.domain.LogStatus
import dev.trei.priviria.domain.SkipReason
import dev.trei.priviria.ui.Screens
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.stringResource as resourceString

/**
 * The history: the message log, newest first, with its search and status filter, in the order the
 * compiled restart lambda (DraftEditorLambda variant 1) passes them; [onCopy] copies a row's text.
 */
@Composable
fun LogScreen(
    entries: List<LogItem>,
    query: String,
    onQuery: (String) -> Unit,
    status: LogStatus?,
    onStatus: (LogStatus?) -> Unit,
    onRetry: (Long) -> Unit,
    onClear: (() -> Unit)?,
    onBack: () -> Unit,
    extraContent: (@Composable () -> Unit)?,
    onCopy: (String) -> Unit,
) {
    LazyColumn(
        modifier = Modifier.fillMaxSize().padding(horizontal = 20.dp).testTag("history"),
        verticalArrangement = Arrangement.spacedBy(14.dp),
    ) {
        item {
            Row(Modifier.fillMaxWidth().padding(top = 20.dp), verticalAlignment = Alignment.CenterVertically) {
                Text(resourceString(AppStrings.historyTitle), Modifier.weight(1f), style = MaterialTheme.typography.headlineSmall)
                if (onClear != null) TextButton(onClear) { Text(resourceString(AppStrings.clearLog)) }
                TextButton(onBack) { Text(resourceString(AppStrings.back)) }
            }
        }
        item {
            OutlinedTextField(
                query, onQuery, Modifier.fillMaxWidth().testTag("history_search"),
                placeholder = { Text(resourceString(AppStrings.historySearch)) }, singleLine = true,
            )
        }
        item {
            Row(Modifier.horizontalScroll(rememberScrollState()), Arrangement.spacedBy(8.dp)) {
                FilterChip(status == null, { onStatus(null) }, { Text(resourceString(AppStrings.filterAll)) })
                for (option in LogStatus.entries) {
                    FilterChip(status == option, { onStatus(option) }, { Text(statusLabel(option)) })
                }
            }
        }
        if (extraContent != null) item { extraContent() }
        if (entries.isEmpty()) {
            item { Text(resourceString(AppStrings.historyEmpty), color = MaterialTheme.colorScheme.onSurfaceVariant) }
        }
        items(entries, key = { it.id }) { ErrorBanner(it, onRetry, onCopy) }
    }
}

/** One row of the history: who sent what and when, where it went and how; a failed one offers a retry. */
@Composable
fun ErrorBanner(entry: LogItem, onRetry: (Long) -> Unit, onCopy: (String) -> Unit) {
    Card(Modifier.fillMaxWidth(), Screens.cardShape) {
        Column(Modifier.padding(20.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(entry.sender, Modifier.weight(1f), fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.titleMedium)
                Text(entry.timeLabel, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.labelMedium)
            }
            Text(entry.body, style = MaterialTheme.typography.bodyMedium)
            RuleStatusLabel(listOf(statusLabel(entry.status), entry.destinationLabel).filter { it.isNotEmpty() }.joinToString(" · "), entry.status == LogStatus.SENT)
            entry.reason?.let { code ->
                val reason = SkipReason.entries.firstOrNull { it.name == code }
                Text(reason?.let { resourceString(reasonText(it)) } ?: code, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)
            }
            entry.lastError?.let { Text(resourceString(errorText(it)), color = MaterialTheme.colorScheme.error, style = MaterialTheme.typography.bodySmall) }
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                if (entry.canRetry) OutlinedButton({ onRetry(entry.id) }, Modifier.testTag("retry_${entry.id}")) { Text(resourceString(AppStrings.retry)) }
                TextButton({ onCopy(entry.body) }, Modifier.testTag("copy_${entry.id}")) { Text(stringResource(R.string.copy)) }
            }
        }
    }
}

/** A log status as the user reads it. */
@Composable
fun statusLabel(status: LogStatus): String = resourceString(
    when (status) {
        LogStatus.PENDING -> AppStrings.statusPending
        LogStatus.SENT -> AppStrings.statusSent
        LogStatus.FAILED -> AppStrings.statusFailed
        LogStatus.SKIPPED -> AppStrings.statusSkipped
    },
)

/** Why a message was skipped, as the screens' SkipReason table lists the reasons; the filters' own reasons read as filtered. */
fun reasonText(reason: SkipReason): StringResource = when (reason) {
    SkipReason.PAUSED, SkipReason.SERVICE_PAUSED -> AppStrings.reasonPaused
    SkipReason.NO_RULES -> AppStrings.reasonNoRules
    SkipReason.DISABLED -> AppStrings.reasonDisabled
    SkipReason.INVALID_RULE -> AppStrings.reasonInvalidRule
    SkipReason.SENSITIVE_BLOCKED -> AppStrings.reasonSensitive
    SkipReason.NO_DESTINATION -> AppStrings.reasonNoDestination
    SkipReason.SELF_FORWARD_LOOP -> AppStrings.reasonSelfForwardLoop
    SkipReason.CONTACTS_UNAVAILABLE -> AppStrings.reasonContactsUnavailable
    SkipReason.PREMIUM_REQUIRED -> AppStrings.reasonPremium
    else -> AppStrings.reasonFiltered
}

/** A delivery's error code (the senders' and the relay's) as the user reads it; any other code is a send error. */
fun errorText(code: String): StringResource = when {
    code == "QUOTA_EXCEEDED" -> AppStrings.errorQuota
    code == "SMTP_AUTH" -> AppStrings.errorSmtpAuth
    code == "SMS_PERMISSION" -> AppStrings.errorPermission
    code == "DESTINATION_REMOVED" -> AppStrings.errorDestinationRemoved
    code == "DESTINATION_UNAVAILABLE" -> AppStrings.errorDestinationUnavailable
    code == "UNCONFIRMED" -> AppStrings.errorUnconfirmed
    code in setOf("NEEDS_RELINK", "PAIR_MISSING", "NOT_LINKED", "NOT_VERIFIED", "NOT_FOUND") -> AppStrings.errorRelink
    code.endsWith("NETWORK") -> AppStrings.errorNetwork
    // An HTTP status after the destination's prefix, such as WEBHOOK_404; 429 is the channel asking to slow down.
    code.endsWith("_429") -> AppStrings.errorChannelBusy
    code.substringAfterLast('_').toIntOrNull() in 400..599 -> AppStrings.errorHttp
    else -> AppStrings.reasonSendError
}
