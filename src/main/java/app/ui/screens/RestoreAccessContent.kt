/*
 * Wraps the restore button and the notification-access status in composable lambdas that capture
 * the granted flag and click callback, so callers can pass them to a lazy list item or a card slot
 * and compose them later. The granted flag drives what each one shows.
 */
package app.ui.screens

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.resources.strings.AppStrings
import org.jetbrains.compose.resources.stringResource

/**
 * The button stays visible but is disabled once granted is true, so a second tap cannot fire
 * onClick; its label comes from PaywallStyles.restoreButtonContent.
 */
internal fun RestoreAccessContent(
    granted: Boolean,
    onClick: () -> Unit,
): @Composable LazyItemScope.() -> Unit =
    {
        TextButton(
            onClick = onClick,
            modifier = Modifier.fillMaxWidth().testTag("paywall_restore"),
            enabled = !granted,
            content = PaywallStyles.restoreButtonContent,
        )
    }

/**
 * Returns ColumnScope content rather than an item so it can sit inside a card; granted picks the
 * message, primary versus error colour, and whether the enable button follows.
 */
internal fun NotificationAccessText(
    granted: Boolean,
    onClick: () -> Unit,
): @Composable ColumnScope.() -> Unit =
    {
        val stringRes =
            if (granted) {
                AppStrings.notificationAccessGranted
            } else {
                AppStrings.notificationAccessMissing
            }
        Text(
            text = stringResource(stringRes),
            color = if (granted) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.error,
            modifier = Modifier.testTag("notification_access_state"),
        )
        if (!granted) {
            // Shown only while access is missing, so the control that calls onClick disappears as
            // soon as granted becomes true.
            Button(
                onClick = onClick,
                modifier = Modifier.fillMaxWidth().testTag("notification_access_on"),
                content = NotificationStyles.enableAccessButtonContent,
            )
        }
    }

/**
 * The column content from NotificationAccessText is placed in a titled SettingsCard, so this is
 * the form used as a lazy list item.
 */
internal fun NotificationAccessStatus(
    granted: Boolean,
    onClick: () -> Unit,
): @Composable LazyItemScope.() -> Unit =
    {
        SettingsCard(
            title = stringResource(AppStrings.notificationAccessTitle),
            content =
                NotificationAccessText(
                    granted,
                    onClick,
                ),
        )
    }
