/*
 * Draws an error-coloured banner card that shows the quota text, with an action button only when a
 * callback is given. Any kind other than 0 draws the full-width Card tagged "quota_banner" and
 * passes it a new kind-0 instance holding the same quota and onAction as its content. Kind 0 lays
 * out the message and the optional button in a padded column.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.ui.compose.asContent
import app.ui.compose.compose
import dev.trei.priviria.ui.Screens
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.stringResource
import app.resources.strings.AppStrings

/**
 * kind 0: card content with the quota message and an optional action button. Other kinds: list item hosting kind 0.
 */
class QuotaBannerLambda(
    val quota: String,
    val onAction: Function0<*>?,
    val kind: Int,
) : Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(receiver: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val unit = Unit
        when (kind) {
            0 -> {
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                // The body is skipped only when changed and 0x51 equals 16 and the composer allows
                // skipping. For example, changed = 0 gives 0, so the column is drawn.
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val padded: Modifier = Modifier.padding(20.dp)
                    val spacing = Arrangement.spacedBy(10.dp)
                    // Column layout node.
                    composer.compose { Column(padded, spacing, Alignment.Start) {
                    // The quota string is the format argument of the message resource. The colour
                    // matches the errorContainer used by the card.
                    Text(
                        stringResource(AppStrings.quotaBannerMessage.value, quota),
                        color = MaterialTheme.colorScheme.onErrorContainer,
                    )
                    // Copying onAction into a local lets the null check smart-cast it, so the
                    // click lambda calls a non-null function. When onAction is null, no button is
                    // drawn and the column holds only the text.
                    val action = onAction
                    if (action != null) {
                        Button({ action() }, content = ComposableConstants.quotaActionContent)
                    }
                    } }
                }
                return unit
            }
            else -> {
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    composer.compose { Card(
                        Modifier.fillMaxWidth().testTag("quota_banner"),
                        Screens.cardShape,
                        CardDefaults.cardColors(MaterialTheme.colorScheme.errorContainer),
                        content = composableLambda(composer, 814045072, true, QuotaBannerLambda(quota, onAction, 0)).asContent(),
                    ) }
                }
                return unit
            }
        }
    }
}
