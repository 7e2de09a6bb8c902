/*
 * Renders one selectable card in two nested stages, chosen by index. Index 1 runs with a
 * LazyItemScope. It picks the container colour and border from selected, then builds a full-width
 * Card. That Card's content is a second CardContent with the same title, body and selected values
 * but index 0. Index 0 runs inside the Card's column and lays out the title and body as two Texts,
 * whose colours also follow selected.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.ui.compose.ColorResolver
import app.ui.compose.asContent
import app.ui.compose.compose
import dev.trei.priviria.ui.Screens

/**
 * Both stages share these fields. Any index other than 0 takes the card-building branch, not only
 * 1.
 */
class CardContent(
    val title: String,
    val index: Int,
    val body: String,
    val selected: Boolean,
) : (Any?, Any?, Any?) -> Any? {
    /**
     * Each branch casts the scope to its own type: ColumnScope for 0 and LazyItemScope otherwise.
     * Calling a stage with the other scope throws ClassCastException.
     */
    override fun invoke(scope: Any?, composer: Any?, flags: Any?): Any? = when (index) {
        0 -> {
            val cardScope = scope as ColumnScope
            val slot = composer as Composer
            val dirty = (flags as Number).toInt()

            // The body runs unless flags masked with 81 equal exactly 16 while the composer is
            // skipping. Example: flags 16 mask to 16, so with skipping true the group is skipped.
            // Flags 17 mask to 17 and always run the body.
            if ((((dirty) and 81) != 16 || !slot.skipping)) {
                val modifier = Modifier.padding(22.dp)
                val topArrangement = Arrangement.Top
                // This 12 dp gap is what separates the title Text from the body Text.
                val spacing = Arrangement.spacedBy(12.dp)
                // The column layout: measure policy, node creation and content start
                slot.compose { Column(modifier, spacing, Alignment.Start) {
                val typographyLocal = MaterialTheme.typography
                val titleStyle = typographyLocal.headlineSmall
                val fontWeight = FontWeight.SemiBold
                val titleColor: Color
                // When selected, the title and body both use onErrorContainer. Otherwise the title uses
                // onSurface and the body uses onSurfaceVariant.
                if (selected) {
                    slot.startReplaceableGroup(727805079)
                    titleColor = MaterialTheme.colorScheme.onErrorContainer
                } else {
                    slot.startReplaceableGroup(727806608)
                    titleColor = MaterialTheme.colorScheme.onSurface
                }
                // Both branches pass distinct keys to startReplaceableGroup and share this single end call,
                // so the call sequence is the same either way.
                slot.endReplaceableGroup()
                Text(title, color = titleColor, fontWeight = fontWeight, style = titleStyle)
                val bodyStyle = typographyLocal.bodyLarge
                val bodyColor: Color
                if (selected) {
                    slot.startReplaceableGroup(727815191)
                    bodyColor = MaterialTheme.colorScheme.onErrorContainer
                } else {
                    slot.startReplaceableGroup(727816727)
                    bodyColor = MaterialTheme.colorScheme.onSurfaceVariant
                }
                slot.endReplaceableGroup()
                Text(body, color = bodyColor, style = bodyStyle)
                } }
            } else slot.skipToGroupEnd()
            Unit
        }

        else -> {
            val scr = scope as LazyItemScope
            val slot = composer as Composer
            val dirty = (flags as Number).toInt()

            // This is the same skip test as the column stage: only a masked value of 16 combined
            // with skipping leads to skipToGroupEnd.
            if ((((dirty) and 81) != 16 || !slot.skipping)) {
                val fill = Modifier.fillMaxWidth()
                val shape = Screens.cardShape
                val containerColor: Color
                // The container colour is errorContainer when selected and surface otherwise.
                if (selected) {
                    slot.startReplaceableGroup(-1831777353)
                    containerColor = slot.compose { MaterialTheme.colorScheme.errorContainer }
                } else {
                    slot.startReplaceableGroup(-1831775888)
                    containerColor = slot.compose { MaterialTheme.colorScheme.surface }
                }
                slot.endReplaceableGroup()
                // cardColors takes the containerColor chosen above, so the selected branch has to
                // finish first.
                val colors = slot.compose { CardDefaults.cardColors(containerColor) }
                // This group wraps the border choice whichever way selected goes, so each pass
                // makes one start call and one end call.
                slot.startReplaceableGroup(-1831773604)
                // An unselected card gets a width-1 border in outlineVariant from
                // ColorResolver.border. A selected card gets null, which leaves the errorContainer
                // fill as its only highlight.
                val border = if (!selected) {
                    ColorResolver.border(1, slot.compose { MaterialTheme.colorScheme.outlineVariant })
                } else {
                    null
                }
                slot.endReplaceableGroup()
                // The content is a tracked composable lambda, keyed 548171477, around CardContent
                // with index 0. This makes the column stage run inside the card with the same
                // title, body and selected values.
                slot.compose { Card(
                    fill,
                    shape,
                    colors,
                    border = border,
                    content = composableLambda(
                        slot,
                        548171477,
                        true,
                        CardContent(
                            title,
                            0,
                            body,
                            selected,
                        ),
                    ).asContent(),
                ) }
            } else slot.skipToGroupEnd()
            Unit
        }
    }
}
