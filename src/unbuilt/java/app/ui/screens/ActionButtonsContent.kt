/*
 * Renders one piece of text-based content in a layout chosen by an integer action code. Code 0
 * formats content into the itemHeader string in the primary color. Codes 1, 3 and 4 show content
 * as plain text. Code 2 builds a padded status column whose value line falls back to a placeholder
 * when content is blank. Code 5 passes content to an external call. Code 6 builds a padded details
 * column with a headline and a dimmed line that puts a resource prefix before content. Any other
 * code shows content through PremiumHint.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.stringResource
import app.resources.strings.AppStrings
import texts.detailsTitle
import texts.statusTitle

class ActionButtonsContent(
    private val content: String,
    private val action: Int
) {
    @Composable
    fun `invoke`(scope: Any) {
        when(action) {
            0 -> {
                // content is passed as a format argument, so the itemHeader resource decides where
                // the text appears.
                Text(stringResource(AppStrings.itemHeader.value, content),
                        color = MaterialTheme.colorScheme.primary)
            }
            1 -> {
                val s = content as String
                Text(s)
            }
            2 -> {
                // The status and details columns differ in spacing (6.dp against 8.dp) and in
                // their container color roles.
                Column(modifier = Modifier.padding(20.dp),
                        verticalArrangement = Arrangement.spacedBy(6.dp)) {
                    Text(stringResource(statusTitle()),
                            color = MaterialTheme.colorScheme.onErrorContainer,
                            fontWeight = z0.k_2.y)
                    // a blank value falls back to the placeholder text
                    val s1 = if (content.isBlank()) stringResource(AppStrings.emptyValue.value) else content
                    Text(s1,
                            color = MaterialTheme.colorScheme.onErrorContainer)
                }
            }
            3 -> {
                val s = content as String
                Text(s)
            }
            4 -> Text(content
                    as
                    String)
            5 -> {
                com.google.android.gms.internal.play_billing.m0_2.c(content
                        as
                        String)
            }
            6 -> {
                Column(modifier = Modifier.padding(20.dp),
                        verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    Text(stringResource(detailsTitle()),
                            color = MaterialTheme.colorScheme.onPrimaryContainer,
                            fontWeight = z0.k_2.z,
                            style = MaterialTheme.typography.headlineMedium)
                    // The prefix and content are joined with one space. For content "42", the line
                    // reads as the prefix, a space, then "42".
                    val s = stringResource(AppStrings.valuePrefix.value) + " " + content
                    Text(s,
                            color = MaterialTheme.colorScheme.onPrimaryContainer.copy(alpha = 0.75f),
                            style = MaterialTheme.typography.bodyMedium)
                }
            }
            else -> {
                PremiumHint(content
                        as
                        String)
            }
        }
    }
}
