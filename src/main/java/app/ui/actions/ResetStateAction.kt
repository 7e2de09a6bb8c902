/*
 * Small actions that set a Compose boolean state back to false, clearing the feedback prompt or
 * the deleting flag.
 */
package app.ui.actions

import androidx.compose.runtime.MutableState

class ResetStateAction(private val feedbackPrompt: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        feedbackPrompt.value = false
    }
}

class ResetDeletingAction(private val deleting: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        deleting.value = false
    }
}
