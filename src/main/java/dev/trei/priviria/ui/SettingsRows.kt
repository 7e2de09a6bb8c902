package dev.trei.priviria.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

/** A settings row that does [onClick]: its label, and a chevron at the end (ChevronRow and LegalLink elsewhere). */
@Composable
fun SettingsActionRow(label: String, onClick: () -> Unit) {
    Row(Modifier.fillMaxWidth().clickable(role = Role.Button, onClick = onClick).padding(vertical = 10.dp), verticalAlignment = Alignment.CenterVertically) {
        Text(label, Modifier.weight(1f), style = MaterialTheme.typography.bodyLarge)
        Text("›", color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.titleLarge)
    }
}

/** One segment of the theme selector: the selected one is filled with the primary colour. */
@Composable
internal fun ThemeModeButton(label: String, selected: Boolean, onClick: () -> Unit, modifier: Modifier) {
    val colors = MaterialTheme.colorScheme
    Text(
        label,
        modifier.clip(RoundedCornerShape(12.dp)).background(if (selected) colors.primary else colors.surfaceVariant)
            .selectable(selected, role = Role.RadioButton, onClick = onClick).padding(vertical = 10.dp),
        color = if (selected) colors.onPrimary else colors.onSurfaceVariant,
        textAlign = TextAlign.Center,
    )
}
