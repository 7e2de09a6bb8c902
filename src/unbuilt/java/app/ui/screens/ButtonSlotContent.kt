/*
 * Composable text pieces for a list header and for action button labels. ButtonSlotItem stacks a
 * title over a subtitle, 4 dp apart and at full width, using theme typography and colour. Each of
 * the four RowScope functions renders a single label. Primary and secondary texts come either from
 * AppStrings properties or from PremiumStrings functions, so the caller picks the plain or premium
 * wording for each button.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.resources.strings.AppStrings
import app.resources.strings.PremiumStrings

@Composable
private fun LazyItemScope.ButtonSlotItem() {
    Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(4.dp)) {
        Text(
            text = AppStrings.listHeaderTitle.resolve(),
            fontWeight = z0.k_2.z,
            style = LocalThemeTypography.current.e,
        )
        Text(
            text = AppStrings.listHeaderSubtitle.resolve(),
            color = LocalThemeColors.current.s,
            style = LocalThemeTypography.current.k,
        )
    }
}

@Composable
private fun RowScope.OutlinedButtonLabel() {
    Text(text = AppStrings.secondaryActionLabel.resolve())
}

/**
 * Premium texts are obtained by calling a PremiumStrings function before resolving, unlike the
 * AppStrings properties.
 */
@Composable
private fun RowScope.ButtonLabel() {
    Text(text = PremiumStrings.primaryActionLabel().resolve())
}

@Composable
private fun RowScope.ButtonLabelAlt() {
    Text(text = AppStrings.primaryActionLabel.resolve())
}

@Composable
private fun RowScope.OutlinedButtonLabelAlt() {
    Text(text = PremiumStrings.secondaryActionLabel().resolve())
}
