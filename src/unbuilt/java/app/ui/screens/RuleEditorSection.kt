/*
 * Builds the OTP mode card for the rule editor. A click on a mode writes a copied draft through
 * onDraft, then reports the mode through onAction. otpModeItem wraps OtpModeSection with the same
 * arguments for use in a lazy list.
 */
package app.ui.screens

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import dev.trei.priviria.domain.OtpMode
import dev.trei.priviria.ui.RuleDraft
import org.jetbrains.compose.resources.stringResource
import app.resources.strings.AppStrings

// Card content: one choice per OTP mode the current flavor supports, then a hint line.
internal fun otpModeCardContent(
    draft: RuleDraft,
    onDraft: (RuleDraft) -> Unit,
    onAction: (OtpMode) -> Unit,
): @Composable ColumnScope.() -> Unit = {
    ChoiceRow {
        // The list order sets the display order. The filter removes modes missing from the
        // flavor's otpModes, so with BLOCK and ALLOW allowed, two rows of weight 1f split the
        // width evenly. If none are allowed, only the hint text remains.
        listOf(
            OtpMode.BLOCK to AppStrings.otpBlock.value,
            OtpMode.ALLOW to AppStrings.otpAllow.value,
            OtpMode.ONLY to AppStrings.otpOnly.value,
        ).filter { it.first in LocalFlavorConfig.current.defaultPolicy.otpModes }.forEach { (mode, label) ->
            ClickableRow(stringResource(label), draft.otpMode == mode, Modifier.weight(1f)) {
                // copy keeps every other draft field. A click on the mode that is already selected
                // still calls both onDraft and onAction.
                onDraft(draft.copy(otpMode = mode))
                onAction(mode)
            }
        }
    }
    Text(
        stringResource(AppStrings.otpModeNote.value),
        color = MaterialTheme.colorScheme.onSurfaceVariant,
        style = MaterialTheme.typography.bodySmall,
    )
}

/**
 * Returns a lazy-list item lambda that forwards all three arguments to OtpModeSection.
 */
internal fun otpModeItem(
    draft: RuleDraft,
    onDraft: (RuleDraft) -> Unit,
    onAction: (OtpMode) -> Unit,
): @Composable LazyItemScope.() -> Unit = {
    OtpModeSection(draft, onDraft, onAction)
}
