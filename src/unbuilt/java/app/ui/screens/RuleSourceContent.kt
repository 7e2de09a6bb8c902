/*
 * Renders rule-source switches for a rule draft, either by delegating to RuleSourcesCard as a lazy
 * list item or, in the column overload, by building one switch per supported source. A switch
 * change never alters the draft in place: it passes a copied RuleDraft to onChange or, for a
 * source the entitlements disallow, calls onAction instead. A hint follows when a notification,
 * call or alert source is selected.
 */
package app.ui.screens

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.resources.strings.AppStrings
import app.ui.rules.RuleSourcesCard
import dev.trei.priviria.domain.Entitlements
import dev.trei.priviria.domain.SourceType
import dev.trei.priviria.ui.RuleDraft
import org.jetbrains.compose.resources.stringResource

/**
 * Forwards its arguments in the order draft, onChange, filter, onAction; it differs from the
 * column overload by receiver and by the order of the two callbacks.
 */
internal fun RuleSourceContent(
    draft: RuleDraft,
    filter: Entitlements,
    onChange: (RuleDraft) -> Unit,
    onAction: () -> Unit,
): @Composable LazyItemScope.() -> Unit =
    {
        RuleSourcesCard(draft, onChange, filter, onAction)
    }

internal fun RuleSourceContent(
    draft: RuleDraft,
    filter: Entitlements,
    onAction: () -> Unit,
    onChange: (RuleDraft) -> Unit,
): @Composable ColumnScope.() -> Unit =
    {
        val sources =
            SourceType.entries.filter {
                // Only sources listed in the provider's capabilities get a switch, in the
                // declaration order of SourceType.entries; capabilities() is called again for each
                // entry tested.
                it in LocalSourceTypeProvider.current.capabilities().sources
            }
        for (source in sources) {
            // A disallowed source still shows its switch and current state, but toggling it calls
            // onAction instead of changing the draft, and the locked string is passed as the row's
            // last argument.
            val disabled = !filter.allowsSource(source)
            val labelRes =
                when (source) {
                    // No else branch: adding a SourceType constant fails to compile until it gets
                    // a label here, or null to fall back on the provider.
                    SourceType.SMS -> AppStrings.sourceSms
                    SourceType.NOTIFICATION -> AppStrings.sourceNotification
                    SourceType.CALL -> null
                    SourceType.ALERT -> AppStrings.sourceAlert
                }
            // Sources without a string resource take their label from the provider.
            val sourceName =
                labelRes?.let { stringResource(it) }
                    ?: LocalSourceTypeProvider.current.callSourceLabel()
            SwitchRow(
                sourceName,
                source in draft.sources,
                { checked: Boolean ->
                    if (disabled) {
                        onAction()
                    } else {
                        // Checking adds source to draft.sources and unchecking removes it; for
                        // example, a draft with SMS and ALERT switched on sends SMS plus ALERT to
                        // onChange in a copied draft.
                        onChange(
                            draft.copy(
                                sources = if (checked) draft.sources + source else draft.sources - source,
                            ),
                        )
                    }
                },
                "source_${source.name}",
                if (disabled) stringResource(AppStrings.sourceLocked) else null,
            )
        }
        val needsAccess = draft.sources.any {
            // Only SMS is left out: a draft with just SMS shows no hint, while selecting any of
            // the other three sources shows sourceAccessHint.
            it == SourceType.NOTIFICATION || it == SourceType.CALL ||
                it == SourceType.ALERT
        }
        if (needsAccess) {
            Text(
                stringResource(AppStrings.sourceAccessHint),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall,
            )
        }
    }
