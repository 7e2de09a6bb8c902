@file:OptIn(ExperimentalLayoutApi::class, ExperimentalMaterial3Api::class)

package app.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.resources.strings.AppStrings
import dev.trei.priviria.R
import dev.trei.priviria.domain.Destination
import dev.trei.priviria.domain.DestinationType
import dev.trei.priviria.domain.Entitlements
import dev.trei.priviria.domain.KeywordMode
import dev.trei.priviria.domain.OtpMode
import dev.trei.priviria.domain.PremiumFeature
import dev.trei.priviria.domain.RuleProblem
import dev.trei.priviria.domain.SimSlot
import dev.trei.priviria.domain.SourceType
import dev.trei.priviria.domain.TemplateRenderer
import dev.trei.priviria.domain.Weekday
import dev.trei.priviria.ui.RuleDraft
import dev.trei.priviria.ui.Screens
import java.time.DayOfWeek
import java.time.format.TextStyle
import java.util.Locale
import org.jetbrains.compose.resources.stringResource as resourceString

/**
 * The rule editor, source form of the first commit's RuleEditorContent (a lazy list tagged
 * "rule_editor") and its RuleListContent sections: name, sources, conditions, OTP mode, template,
 * destinations, then the problems with cancel and save (ProblemsSection mode 1).
 */
@Composable
fun RuleEditorScreen(
    entitlements: Entitlements,
    draft: RuleDraft,
    onDraft: (RuleDraft) -> Unit,
    problems: List<RuleProblem>,
    onRequestOtpMode: (Any?) -> Unit,
    blocking: List<RuleProblem>,
    onSave: () -> Unit,
    onCancel: () -> Unit,
    onUpgrade: () -> Unit,
    availableTypes: Set<DestinationType>,
    onAddType: (Any?) -> Unit,
    onEditDestination: (Any?) -> Unit,
    onTest: ((Destination) -> Unit)?,
    testResults: Map<String, String?>,
) {
    val flavor = LocalFlavorConfig.current
    LazyColumn(
        Modifier.fillMaxSize().padding(horizontal = 20.dp).testTag("rule_editor"),
        verticalArrangement = Arrangement.spacedBy(14.dp),
    ) {
        item { Text(resourceString(AppStrings.ruleEditorTitle), Modifier.padding(top = 20.dp), style = MaterialTheme.typography.headlineSmall) }
        item {
            Screens.ActionsSection {
                Field(draft.name, { onDraft(draft.copy(name = it)) }, resourceString(AppStrings.ruleName), "rule_name")
                Screens.SwitchRow(resourceString(AppStrings.ruleEnabled.value), draft.enabled, { onDraft(draft.copy(enabled = it)) }, "rule_enabled", null)
                Field(draft.priority, { onDraft(draft.copy(priority = it)) }, resourceString(AppStrings.rulePriority), "rule_priority")
            }
        }
        item {
            // A locked source still shows its row; switching it opens the paywall instead.
            Screens.ActionsSection(resourceString(AppStrings.sectionTitle.value)) {
                for (source in SourceType.entries.filter { it in flavor.sourceOptions() }) {
                    val locked = !entitlements.allowsSource(source)
                    val label = when (source) {
                        SourceType.SMS -> resourceString(AppStrings.sourceSms)
                        SourceType.NOTIFICATION -> resourceString(AppStrings.sourceNotification)
                        SourceType.CALL -> stringResource(R.string.source_calls)
                        SourceType.ALERT -> resourceString(AppStrings.sourceAlert)
                    }
                    Screens.SwitchRow(label, source in draft.sources, { on ->
                        if (locked) onUpgrade() else onDraft(draft.copy(sources = if (on) draft.sources + source else draft.sources - source))
                    }, "source_${source.name}", if (locked) resourceString(AppStrings.sourceLocked) else null)
                }
                if (draft.sources.any { it != SourceType.SMS }) Hint(resourceString(AppStrings.sourceAccessHint))
            }
        }
        item {
            Screens.ActionsSection {
                Field(draft.senderAllow, { onDraft(draft.copy(senderAllow = it)) }, stringResource(R.string.rule_sender_allow), "sender_allow")
                Field(draft.senderDeny, { onDraft(draft.copy(senderDeny = it)) }, stringResource(R.string.rule_sender_deny), "sender_deny")
                Screens.SwitchRow(resourceString(AppStrings.unknownSendersOnly), draft.unknownSendersOnly, { onDraft(draft.copy(unknownSendersOnly = it)) }, "unknown_senders_only", null)
                Field(draft.keywordsInclude, { onDraft(draft.copy(keywordsInclude = it)) }, resourceString(AppStrings.keywordsInclude), "keywords_include")
                Choices(KeywordMode.entries, draft.keywordMode, "keyword_mode", { onDraft(draft.copy(keywordMode = it)) }) {
                    resourceString(if (it == KeywordMode.ALL) AppStrings.keywordModeAll else AppStrings.keywordModeAny)
                }
                Field(draft.keywordsExclude, { onDraft(draft.copy(keywordsExclude = it)) }, resourceString(AppStrings.keywordsExclude), "keywords_exclude")
                // Regex and the schedule are premium features (Entitlements.premiumFeaturesUsed); the save path gates them.
                Field(draft.bodyRegex, { onDraft(draft.copy(bodyRegex = it)) }, resourceString(AppStrings.bodyRegex), "body_regex")
                if (!entitlements.isUnlocked(PremiumFeature.REGEX)) Hint(resourceString(AppStrings.noticeText.value))
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    Field(draft.windowStart, { onDraft(draft.copy(windowStart = it)) }, stringResource(R.string.rule_window_start), "window_start", Modifier.weight(1f))
                    Field(draft.windowEnd, { onDraft(draft.copy(windowEnd = it)) }, stringResource(R.string.rule_window_end), "window_end", Modifier.weight(1f))
                }
                FlowRow(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                    for (day in Weekday.entries) {
                        FilterChip(day in draft.activeDays, {
                            onDraft(draft.copy(activeDays = if (day in draft.activeDays) draft.activeDays - day else draft.activeDays + day))
                        }, { Text(DayOfWeek.entries[day.ordinal].getDisplayName(TextStyle.SHORT, Locale.getDefault())) }, Modifier.testTag("day_${day.name}"))
                    }
                }
                Choices(SimSlot.entries, draft.simSlot, "sim", { onDraft(draft.copy(simSlot = it)) }) {
                    if (it == SimSlot.ANY) stringResource(R.string.rule_sim_any) else it.name
                }
            }
        }
        item {
            // The draft takes the mode at once; a mode other than BLOCK then asks for the OTP warning.
            Screens.ActionsSection {
                Choices(OtpMode.entries.filter { it in flavor.features().otpModes }, draft.otpMode, "otp", {
                    onDraft(draft.copy(otpMode = it, otpRiskAcknowledged = false))
                    if (it != OtpMode.BLOCK) onRequestOtpMode(it)
                }) {
                    resourceString(when (it) { OtpMode.BLOCK -> AppStrings.otpBlock.value; OtpMode.ALLOW -> AppStrings.otpAllow.value; OtpMode.ONLY -> AppStrings.otpOnly.value })
                }
                Hint(resourceString(AppStrings.otpModeNote.value))
            }
        }
        item {
            Screens.ActionsSection {
                Field(draft.template, { onDraft(draft.copy(template = it)) }, resourceString(AppStrings.templateLabel), "template")
                Hint(resourceString(AppStrings.templatePlaceholdersHint, TemplateRenderer.placeholderNames.joinToString(" ") { "{$it}" }))
            }
        }
        item {
            DestinationsSection(draft, onDraft, availableTypes, onAddType, onEditDestination, onTest, testResults)
        }
        item {
            Screens.ActionsSection {
                Screens.SwitchRow(resourceString(AppStrings.notifyResults.value), draft.notifyResults, { onDraft(draft.copy(notifyResults = it)) }, "notify_results", resourceString(AppStrings.notifyResultsHint.value))
            }
        }
        item {
            Column(Modifier.padding(bottom = 20.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                // Every problem is listed; the blocking ones, in the error colour, keep save disabled.
                for (problem in problems) {
                    Text(
                        resourceString(problemText(problem)),
                        Modifier.testTag("problem_${problem.name}"),
                        color = if (problem in blocking) MaterialTheme.colorScheme.error else MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodyMedium,
                    )
                }
                Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                    OutlinedButton(onCancel, Modifier.weight(1f).testTag("cancel_rule")) { Text(resourceString(AppStrings.cancel)) }
                    Button(onSave, Modifier.weight(2f).testTag("save_rule"), enabled = blocking.isEmpty()) { Text(resourceString(AppStrings.save)) }
                }
            }
        }
    }
}

/** The destinations: each with test and remove, the SMS number entry, and one add button per other type. */
@Composable
private fun DestinationsSection(
    draft: RuleDraft,
    onDraft: (RuleDraft) -> Unit,
    availableTypes: Set<DestinationType>,
    onAddType: (Any?) -> Unit,
    onEditDestination: (Any?) -> Unit,
    onTest: ((Destination) -> Unit)?,
    testResults: Map<String, String?>,
) {
    Screens.ActionsSection(resourceString(AppStrings.addDestination)) {
        for (destination in draft.destinations) {
            Text(typeDisplayName(destination.type), style = MaterialTheme.typography.titleSmall)
            Text(destination.address(), Modifier.testTag("destination_address_${destination.id}"), style = MaterialTheme.typography.bodyMedium)
            // A destination being tested has no outcome yet.
            if (destination.id in testResults) {
                Text(testResults[destination.id] ?: resourceString(AppStrings.testSending), Modifier.testTag("test_result_${destination.id}"), style = MaterialTheme.typography.bodySmall)
            }
            // The buttons have their own row under the address, which keeps the row's width at phone size.
            FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                if (destination.type != DestinationType.SMS) {
                    OutlinedButton({ onEditDestination(destination) }) { Text(resourceString(AppStrings.ruleEdit.value)) }
                }
                if (onTest != null) {
                    OutlinedButton({ onTest(destination) }, Modifier.testTag("destination_test_${destination.id}")) { Text(resourceString(AppStrings.ruleTest.value)) }
                }
                OutlinedButton({ onDraft(draft.copy(destinations = draft.destinations - destination)) }, Modifier.testTag("destination_remove_${destination.id}")) {
                    Text(resourceString(AppStrings.remove))
                }
            }
        }
        if (DestinationType.SMS in availableTypes) {
            Field(draft.smsNumberInput, { onDraft(draft.copy(smsNumberInput = it)) }, stringResource(R.string.recipient_phone_label), "sms_number")
            val number = draft.smsNumberInput.trim()
            val sms = Destination.Sms(Destination.generateRandomId(), number)
            if (number.isNotEmpty() && !sms.isReady) Hint(stringResource(R.string.recipient_invalid))
            Button({
                onDraft(draft.copy(destinations = draft.destinations + sms, smsNumberInput = ""))
            }, Modifier.testTag("add_sms"), enabled = sms.isReady && draft.destinations.none { it.address() == number }) {
                Text(typeDisplayName(DestinationType.SMS))
            }
        }
        // Every other type is set up on its own form (Screen.DESTINATION_SETUP).
        FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            for (type in DestinationType.entries.filter { it != DestinationType.SMS && it in availableTypes }) {
                OutlinedButton({ onAddType(type) }, Modifier.testTag("add_${type.name}")) { Text(typeDisplayName(type)) }
            }
        }
    }
}

@Composable
private fun Field(value: String, onChange: (String) -> Unit, label: String, tag: String, modifier: Modifier = Modifier.fillMaxWidth()) {
    OutlinedTextField(value, onChange, modifier.testTag(tag), label = { Text(label) })
}

@Composable
private fun Hint(text: String) {
    Text(text, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)
}

@Composable
private fun <T : Enum<T>> ColumnScope.Choices(entries: List<T>, selected: T, tag: String, onChoose: (T) -> Unit, label: @Composable (T) -> String) {
    FlowRow(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
        for (entry in entries) {
            FilterChip(entry == selected, { onChoose(entry) }, { Text(label(entry)) }, Modifier.testTag("${tag}_${entry.name}"))
        }
    }
}

private fun problemText(problem: RuleProblem) = when (problem) {
    RuleProblem.NO_SOURCES -> AppStrings.problemNoSources
    RuleProblem.INVALID_REGEX -> AppStrings.problemInvalidRegex
    RuleProblem.INVALID_TIME_WINDOW -> AppStrings.problemInvalidTimeWindow
    RuleProblem.NO_ACTIVE_DAYS -> AppStrings.problemNoActiveDays
    RuleProblem.OTP_NOT_ACKNOWLEDGED -> AppStrings.problemOtpNotAcknowledged
    RuleProblem.INVALID_PRIORITY -> AppStrings.problemInvalidPriority
    RuleProblem.NO_DESTINATION -> AppStrings.problemNoDestination
    RuleProblem.DESTINATION_UNAVAILABLE -> AppStrings.problemDestinationUnavailable
    RuleProblem.DESTINATION_INCOMPLETE -> AppStrings.problemDestinationIncomplete
}
