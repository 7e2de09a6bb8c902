/*
 * Replays a ConfirmDialog call with the captured title, body, labels, callbacks, tag and
 * cancelable flag. It passes the stored changed value with its lowest bit set and ignores invoke's
 * own changed argument.
 */
package app.ui.screens

import androidx.compose.runtime.Composer

class ConsentDialogLambda(
    private val title: String,
    private val body: String,
    private val agreeLabel: String,
    private val declineLabel: String,
    private val onAgree: () -> Unit,
    private val onDecline: () -> Unit,
    private val tag: String,
    private val cancelable: Boolean,
    private val changed: Int,
    private val flags: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        RuleComposables.ConfirmDialog(
            title, body, agreeLabel, declineLabel, onAgree, onDecline, tag, cancelable, composer,
            this.changed or 0b1, flags
        )
    }
}
