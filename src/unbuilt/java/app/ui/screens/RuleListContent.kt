/*
 * Lays out the rule editor as a single lazy column of sections in a fixed order: the editor
 * fields, source, destinations, template, condition, options, filter, OTP, extras and finally the
 * actions. Every section receives the same draft together with onDraft, so each edit goes back to
 * the caller, which then recomposes the screen with the new draft. Validation problems feed the
 * editor, condition, filter and actions sections, and one regex-lock flag taken from the
 * entitlements is shared by three of the sections.
 */
package app.ui.screens

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import dev.trei.priviria.domain.DestinationType
import dev.trei.priviria.domain.Entitlements
import dev.trei.priviria.domain.PremiumFeature
import dev.trei.priviria.ui.RuleDraft

/**
 * This function holds no state of its own. Each parameter is passed straight through to the
 * section that uses it, and the destination-type sets and callbacks go only to the destinations
 * section.
 */
@Composable
fun RuleListContent(
    entitlements: Entitlements,
    draft: RuleDraft,
    onDraft: (RuleDraft) -> Unit,
    problems: List<ValidationProblem>,
    onRequestOtpMode: (OtpExtractionMode) -> Unit,
    blocking: List<CompatibilityIssue>,
    onBack: () -> Unit,
    onSave: () -> Unit,
    onCancel: () -> Unit,
    onUpgrade: () -> Unit,
    availableTypes: Set<DestinationType>,
    allowedTypes: Set<DestinationType>,
    onTypeChange: (DestinationType) -> Unit,
    onRegexChange: (DestinationType) -> Unit,
    regexTypes: Set<DestinationType>,
    onPatternChange: (String) -> Unit,
    fieldErrors: Map<String, String>,
) {
    // Each section is its own lazy item, so it is composed only while it is scrolled into view.
    LazyColumn {
        item {
            RuleEditorSection(draft, onDraft, problems)
        }
        item {
            RuleSourceContent(draft, onDraft, entitlements, onUpgrade)
        }
        item {
            RuleDestinationsContent(
                draft,
                onDraft,
                availableTypes,
                allowedTypes,
                onTypeChange,
                onRegexChange,
                regexTypes,
                onPatternChange,
                fieldErrors,
            )
        }
        item {
            RuleTemplateContent(draft, onDraft)
        }
        // The flag is computed once for each run of the list builder and given to the condition,
        // filter and extras sections, so all three agree on whether REGEX is unlocked.
        val regexLocked = !entitlements.isUnlocked(PremiumFeature.REGEX)
        item {
            ConditionSection(draft, onDraft, problems, regexLocked)
        }
        item {
            OptionsSection(draft, onDraft)
        }
        item {
            FilterSection(draft, onDraft, problems, regexLocked)
        }
        item {
            OtpSection(draft, onDraft, onRequestOtpMode)
        }
        item {
            ExtrasSection(draft, onDraft, regexLocked)
        }
        item {
            // The actions come last, after every field section, and they receive the problems and
            // the blocking issues alongside the save, cancel and back callbacks.
            ActionsSection(problems, onCancel, blocking, onBack, onSave)
        }
    }
}
