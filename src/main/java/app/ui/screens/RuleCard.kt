/*
 * Renders one forwarding rule as a card body inside a caller's Column: a header row with the name,
 * a status label and an enable switch, then one line per destination, an optional inactive warning
 * and a row of action buttons. The destination-readiness check (type in availableTypes and
 * isReady) is applied twice, once to decide on the warning and once to decide whether the test
 * button appears. All changes leave through the callbacks, so the caller owns the rule state.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import dev.trei.priviria.domain.DestinationType
import dev.trei.priviria.domain.ForwardingRule
import org.jetbrains.compose.resources.stringResource
import app.resources.strings.AppStrings as Strings

/**
 * Being a ColumnScope extension lets the children stack vertically and lets Modifier.weight split
 * the header row. Passing null for onTest removes the test button outright.
 */
@Composable
fun ColumnScope.RuleCard(
    rule: ForwardingRule,
    onCheckedChange: (Boolean) -> Unit,
    status: String,
    readOnly: Boolean,
    locked: Boolean,
    emptyLabel: String,
    onTest: (() -> Unit)?,
    onEdit: () -> Unit,
    availableTypes: Set<DestinationType>,
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(6.dp),
        ) {
            // A blank name, including one made only of spaces, falls back to emptyLabel so the
            // title never renders empty.
            val displayName = if (rule.name.isBlank()) emptyLabel else rule.name
            Text(
                displayName,
                fontWeight = FontWeight.SemiBold,
                style = MaterialTheme.typography.titleLarge,
            )
            // The flag is true only when the rule is enabled and neither readOnly nor locked
            // holds; here those two inputs affect nothing but this flag.
            RuleStatusLabel(status, rule.enabled && !readOnly && !locked)
        }
        // The test tag carries the rule id so that each card's switch can be found separately when
        // several cards are shown.
        Switch(
            checked = rule.enabled,
            onCheckedChange = onCheckedChange,
            modifier = Modifier.testTag("rule_switch_${rule.id}"),
        )
    }
    // A destination whose type is missing from availableTypes is drawn in the error colour, for
    // example a rule with two destinations of which one type is unavailable shows one normal line
    // and one red line.
    rule.destinations.forEach { destination ->
        Text(
            "${typeDisplayName(destination.type)}: ${destination.address()}",
            color = if (destination.type in availableTypes) {
                MaterialTheme.colorScheme.onSurface
            } else {
                MaterialTheme.colorScheme.error
            },
            style = MaterialTheme.typography.bodyMedium,
        )
    }
    // The warning appears if any one of the three conditions holds, so a rule with ready
    // destinations still shows it when needsDestination is true.
    if (
        rule.needsDestination ||
        rule.destinations.isEmpty() ||
        !rule.destinations.any { it.type in availableTypes && it.isReady }
    ) {
        Text(
            stringResource(Strings.ruleInactiveWarning.value),
            color = MaterialTheme.colorScheme.error,
            style = MaterialTheme.typography.bodyMedium,
        )
    }
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // With weight 1f on both buttons they split the row evenly, and when the test button is
        // absent the edit button takes the full width.
        OutlinedButton(
            onClick = onEdit,
            modifier = Modifier.weight(1f),
        ) {
            Text(stringResource(Strings.ruleEdit.value))
        }
        if (onTest != null && rule.destinations.isNotEmpty()) {
            // This is the same readiness test as the warning, so a rule whose only destination is
            // not ready gets the warning and no test button.
            val hasReadyDestination = rule.destinations.any {
                it.type in availableTypes && it.isReady
            }
            if (hasReadyDestination) {
                OutlinedButton(
                    onClick = onTest,
                    modifier = Modifier.weight(1f).testTag("rule_test_${rule.id}"),
                ) {
                    Text(stringResource(Strings.ruleTest.value))
                }
            }
        }
    }
}
