package dev.trei.priviria.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp

/** The screens' shared composables and values (named RuleScreensKt, RuleComposables and ScreenComponents elsewhere). */
object Screens {
    /** The shape of the screens' cards and banners. */
    val cardShape = RoundedCornerShape(20.dp)

    /** A title with an optional summary under it and a switch, tagged [tag], at the end. */
    @Composable
    fun SwitchRow(title: String, checked: Boolean, onChange: (Boolean) -> Unit, tag: String, summary: String? = null) {
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Column(Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(2.dp)) {
                Text(title, style = MaterialTheme.typography.titleMedium)
                if (summary != null) {
                    Text(summary, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodyMedium)
                }
            }
            Switch(checked, onChange, Modifier.testTag(tag))
        }
    }

    /** A card of actions, under an optional [title]. */
    @Composable
    fun ActionsSection(title: String? = null, content: @Composable ColumnScope.() -> Unit) {
        Card(Modifier.fillMaxWidth(), cardShape) {
            Column(Modifier.padding(20.dp), verticalArrangement = Arrangement.spacedBy(10.dp)) {
                if (title != null) Text(title, style = MaterialTheme.typography.titleMedium)
                content()
            }
        }
    }
}
