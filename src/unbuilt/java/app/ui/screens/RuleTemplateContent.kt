/*
 * Builds the template-editing content of a rule draft: a lazy-list overload that delegates to
 * RuleDraftInputs, and a column overload with the template field, a hint listing every renderer
 * placeholder and, when locked, a locked-feature hint.
 */
package app.ui.screens

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.resources.strings.AppStrings
import dev.trei.priviria.domain.TemplateRenderer
import dev.trei.priviria.ui.RuleDraft
import org.jetbrains.compose.resources.stringResource

/**
 * showTemplate is only forwarded; this overload differs from the column one by receiver and by
 * taking the callback before the Boolean.
 */
internal fun RuleTemplateContent(
    draft: RuleDraft,
    onEdit: (RuleDraft) -> Unit,
    showTemplate: Boolean,
): @Composable LazyItemScope.() -> Unit =
    {
        RuleDraftInputs(draft, onEdit, showTemplate)
    }

/**
 * The field is controlled: its value is draft.template and each edit sends onChange a copy with
 * the new text, so typing appears only once the caller supplies the updated draft. The hint wraps
 * each placeholder in braces and joins them with spaces, so placeholders a and b give "{a} {b}",
 * passed as the resource's format argument. The field stays editable when locked is true.
 */
internal fun RuleTemplateContent(
    draft: RuleDraft,
    locked: Boolean,
    onChange: (RuleDraft) -> Unit,
): @Composable ColumnScope.() -> Unit =
    {
        OutlinedTextField(
            value = draft.template,
            onValueChange = { onChange(draft.copy(template = it)) },
            modifier = Modifier.fillMaxWidth(),
            label = ComposableConstants.templateLabel,
            minLines = 2,
        )
        val previewText = TemplateRenderer.placeholders.joinToString(" ") { "{$it}" }
        Text(
            stringResource(
                AppStrings.templatePlaceholdersHint,
                previewText
            ),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodySmall,
        )
        if (locked) {
            // The locked hint is added below the editor rather than replacing it.
            LockedFeatureHint("template")
        }
    }
