/*
 * A no-argument callback that calls onConfirm only when visible is false.
 */
package app.ui.screens

import actions.ConfirmAction

class ConfirmClickAction(
    private val visible: Boolean,
    private val onConfirm: ConfirmAction
) : () -> Unit {
    override
    fun `invoke`() {
        if(!visible) {
            onConfirm()
        }
    }
}
