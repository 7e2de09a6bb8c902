/*
 * Draws the section that pauses receiving: a switch row followed by two outlined buttons. Any kind
 * other than 0 calls Screens.ActionsSection and gives it a new kind-0 instance, built from the
 * same enabled flag and callbacks, as its content. Kind 0 draws the rows themselves. The
 * constructor keeps its parameters in fields so that the outer branch can pass them on unchanged.
 */
package app.ui.screens

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.resources.strings.AppStrings
import app.ui.compose.asContent
import app.ui.compose.compose
import dev.trei.priviria.ui.Screens
import org.jetbrains.compose.resources.stringResource

/**
 * kind 0: card content with the pause switch and its two buttons. Other kinds: list item hosting kind 0.
 */
class PauseReceiveLambda(
    enabled: Boolean,
    onChange: (Any?) -> Unit,
    onPauseClick: () -> Unit,
    onOpenClick: Function0<*>,
    kind: Int,
) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Chooses the branch in invoke: 0 draws the section body, and every other value draws the
     * hosting section.
     */
    val kind: Int = kind
    val enabled: Boolean = enabled
    val onChange: (Any?) -> Unit = onChange
    val onPauseClick: Function0<*> = onPauseClick
    val onOpenClick: Function0<*> = onOpenClick

    /**
     * receiver is unused. composerArg must be a Composer and changedArg a Number, or the casts
     * throw.
     */
    override fun invoke(receiver: Any?, composerArg: Any?, changedArg: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                // Skip when the inputs are unchanged.
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    composer.compose {
                    val title = stringResource(AppStrings.pauseAllTitle.value)
                    val subtitle = stringResource(AppStrings.pauseAllSubtitle.value)
                    // The switch carries the "pause_all" tag.
                    Screens.SwitchRow(title, enabled, onChange, "pause_all", subtitle)
                    // Both buttons start from the same full-width modifier. Only the second adds
                    // the "open_receive" tag, so the pause button has no test tag.
                    val fillWidth: Modifier = Modifier.fillMaxWidth()
                    val pauseContent = ComposableConstants.pauseButtonContent
                    // The lambdas wrap the stored callbacks, so a click invokes them and discards
                    // any result.
                    OutlinedButton({ onPauseClick() }, fillWidth, content = pauseContent)
                    val openModifier: Modifier = fillWidth.testTag("open_receive")
                    val openContent = ComposableConstants.openReceiveButtonContent
                    OutlinedButton({ onOpenClick() }, openModifier, content = openContent)
                    }
                }
                return Unit
            }
            else -> {
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                // This is the same skip test as kind 0. For changed = 16 the mask 0x51 gives 16,
                // and nothing is redrawn while the composer is skipping.
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The cast back to () -> Unit cannot fail, because the constructor only accepts
                    // that type.
                    val settingsWriter = onChange
                    @Suppress("UNCHECKED_CAST")
                    val pauseAction = onPauseClick as () -> Unit
                    composer.compose { Screens.ActionsSection(
                        content = composableLambda(composer, -1964932145, true, PauseReceiveLambda(enabled, settingsWriter, pauseAction, onOpenClick, 0)).asContent(),
                    ) }
                }
                return Unit
            }
        }
    }
}
