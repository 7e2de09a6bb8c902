/*
 * Handles several text field callbacks in one class, with the constructor's kind choosing which
 * one. The callbacks record the inner field's layout coordinates, set the touch-mode flag, expose
 * the current text layout result, run IME actions and apply new values. Every branch reads or
 * writes the shared FieldState, so its layout result, keyboard action runner and value callback
 * are what each call acts on. The argument is cast to whatever type the chosen branch expects.
 */
package ui.textfield

import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue

class FieldActionHandler(
    val state: FieldState,
    val kind: Int,
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        // Kinds 0, 1, 2 and 3 are matched exactly; every other kind, negative ones included, takes
        // the value-change branch.
        when (kind) {
            0 -> {
                // Store the coordinates of the inner text field on the current layout result
                val coordinates = p1 as LayoutCoordinates
                val layoutResult = state.layoutResult
                // Before any layout result exists, the coordinates are dropped rather than kept
                // for later.
                if (layoutResult != null) {
                    layoutResult.innerTextFieldCoordinates = coordinates
                }
                return Unit
            }
            1 -> {
                val inTouchMode = p1 as Boolean
                state.isInTouchMode.value = inTouchMode
                return Unit
            }
            2 -> {
                // Adds the current text layout result, if any, to the given list
                val results = p1 as MutableList<Any?>
                val added: Boolean
                if (state.layoutResult != null) {
                    results.add(state.layoutResult!!.value)
                    added = true
                } else {
                    added = false
                }
                // The Boolean tells the caller whether a layout result was available to add.
                return added
            }
            3 -> {
                // Handle IME actions: run the configured action or fall back to focus / keyboard handling
                val imeAction = p1 as ImeAction
                val runner = state.keyboardActionRunner
                val keyboardAction = when {
                    imeAction == ImeAction.Done -> runner.keyboardActions.onDone
                    imeAction == ImeAction.Go -> runner.keyboardActions.onGo
                    imeAction == ImeAction.Next -> runner.keyboardActions.onNext
                    imeAction == ImeAction.Previous -> runner.keyboardActions.onPrevious
                    imeAction == ImeAction.Search -> runner.keyboardActions.onSearch
                    imeAction == ImeAction.Send -> runner.keyboardActions.onSend
                    // Default and None have no configured action, and any other value throws.
                    imeAction == ImeAction.Default || imeAction == ImeAction.None -> null
                    else -> error("invalid ImeAction")
                }
                // A configured action wins. Only when it is null do Next, Previous and Done fall
                // back, so Next with no onNext moves focus forward, while Go, Search and Send do
                // nothing.
                if (keyboardAction != null) {
                    keyboardAction.invoke(runner)
                } else if (imeAction == ImeAction.Next) {
                    runner.focusManager.moveFocus(FocusDirection.Next)
                } else if (imeAction == ImeAction.Previous) {
                    runner.focusManager.moveFocus(FocusDirection.Previous)
                } else if (imeAction == ImeAction.Done) {
                    // With no keyboard controller, Done without an action does nothing.
                    runner.keyboardController?.hide()
                }
                return Unit
            }

            else -> {
                // Apply a new value: reset the handle state when the text changed, then notify and recompose
                val newValue = p1 as TextFieldValue
                val text = newValue.annotatedString.text
                val untransformedText = state.untransformedText

                // If untransformedText is null, any new text counts as changed and the handle
                // state is reset.
                if (text != untransformedText?.text) {
                    state.handleState.value = UnitState.None
                }

                state.onValueChange.invoke(newValue)

                // Invalidation comes after the callback, so the scope is marked for recomposition
                // once the new value has been delivered.
                state.recomposeScope.invalidate()
                return Unit
            }
        }
    }
}
