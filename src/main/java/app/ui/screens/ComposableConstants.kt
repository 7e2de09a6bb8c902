package app.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.resources.strings.AppStrings
import org.jetbrains.compose.resources.stringResource

/** The screens' shared button labels, one composable lambda each. */
object ComposableConstants {
    val privacyButtonContent: @Composable RowScope.() -> Unit = { Text(stringResource(AppStrings.privacy)) }
    val termsButtonContent: @Composable RowScope.() -> Unit = { Text(stringResource(AppStrings.terms)) }
    val nextButtonContent: @Composable RowScope.() -> Unit = { Text(stringResource(AppStrings.acceptContinue)) }
    val smsOffActionContent: @Composable RowScope.() -> Unit = { Text(stringResource(AppStrings.smsOffAllow)) }
    val quotaActionContent: @Composable RowScope.() -> Unit = { Text(stringResource(AppStrings.upgradeLabel)) }
    val upgradeButtonContent: @Composable RowScope.() -> Unit = { Text(stringResource(AppStrings.upgradeLabel)) }
    val pauseButtonContent: @Composable RowScope.() -> Unit = { Text(stringResource(AppStrings.navHistory)) }
    val addCardButtonLabel: @Composable RowScope.() -> Unit = { Text(stringResource(AppStrings.emptyRuleCta)) }
    val openReceiveButtonContent: @Composable RowScope.() -> Unit = { Text(stringResource(AppStrings.receiveTitle)) }
}
