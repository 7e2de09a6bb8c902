package actions

import androidx.compose.runtime.MutableState

/** A text field's change handler: kind 18, the apps search, writes each typed value into [state]. */
class StateUpdater(private val state: MutableState<String>, private val kind: Int) : (String) -> Unit {
    override fun invoke(value: String) {
        state.value = value
    }
}
