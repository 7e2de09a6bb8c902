/*
 * Lays out a full-screen consent page with a scrolling list on top and a decline/agree button pair
 * below, each button wired straight to its callback. The list content comes from InfoBlockBuilder
 * and is remembered on withDetails, title and message, so it is rebuilt only when one of those
 * three changes.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp

/**
 * Consent screen content. The column carries the [tag] test tag and the
 * two buttons carry `${tag}_decline` / `${tag}_agree`.
 */
@Composable
internal fun ConsentContent(
    tag: String,
    title: String,
    message: String,
    declineLabel: String,
    agreeLabel: String,
    withDetails: Boolean,
    onDecline: () -> Unit,
    onAgree: () -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxSize().padding(20.dp).testTag(tag),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        // weight(1f) gives the list all the height left after the button row, so the buttons stay
        // at the bottom while the list scrolls.
        LazyColumn(
            modifier = Modifier.weight(1f),
            content = remember(withDetails, title, message) { InfoBlockBuilder(title, message, withDetails) },
        )
        // The row's only actions are the decline/agree choice.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // Both buttons take weight(1f), so they split the row width evenly on either side of
            // the 12dp gap.
            OutlinedButton(
                onClick = onDecline,
                modifier = Modifier.weight(1f).testTag("${tag}_decline"),
            ) {
                Text(declineLabel)
            }
            Button(
                onClick = onAgree,
                modifier = Modifier.weight(1f).testTag("${tag}_agree"),
            ) {
                Text(agreeLabel)
            }
        }
    }
}
