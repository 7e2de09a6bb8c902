/*
 * Supplies RowScope content for the premium button: the active label when premium is true,
 * otherwise the upgrade label.
 */
package app.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.resources.strings.AppStrings
import app.ui.compose.PremiumStrings
import org.jetbrains.compose.resources.stringResource

internal fun PremiumButtonContent(premium: Boolean): @Composable RowScope.() -> Unit =
    {
        Text(
            text = stringResource(
                if (premium) {
                    // Both branches feed stringResource, so premiumActiveLabel() has to return a
                    // string resource, not finished text.
                    PremiumStrings.premiumActiveLabel()
                } else {
                    AppStrings.upgradeLabel
                },
            ),
        )
    }
