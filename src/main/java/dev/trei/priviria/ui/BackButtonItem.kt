/*
 * Draws a full-width outlined back button for use as an item in a lazy list; pressing it calls the
 * caller's onBack directly.
 */
package dev.trei.priviria.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import org.jetbrains.compose.resources.stringResource

import app.resources.strings.AppStrings

@Composable
internal fun LazyItemScope.BackButtonItem(
    onBack: () -> Unit,
) {
    // Each click invokes onBack, and no state is kept here.
    OutlinedButton(
        onClick = onBack,
        modifier = Modifier.fillMaxWidth(),
    ) {
        Text(stringResource(AppStrings.back))
    }
}
