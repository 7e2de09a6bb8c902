/*
 * Builds the key-event modifier for a text field during composition. Two per-field helpers, the
 * prepared selection state and the dead-key combiner, are remembered in composer slots so they
 * last across recompositions. A fresh KeyEventDispatcherHolder is built on each call with the
 * current value and settings. That holder is bound into a kind-0 KeyEventDispatcher, whose invoke
 * returns whether the key was handled, and installed with onKeyEvent.
 */
package ui.textfield

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue
import app.pipeline.PreparedSelectionState
import app.pipeline.TextFieldManager

class KeyInputModifierFactory(
    val state: FieldState,
    val selectionManager: TextFieldManager,
    val value: TextFieldValue,
    val editable: Boolean,
    val singleLine: Boolean,
    val offsetMapping: OffsetMapping,
    val undoManager: TextLayoutHolder?,
    val onValueChange: FieldActionHandler,
    val imeAction: Int,
) : (Modifier, Composer, Int) -> Modifier {

    override fun invoke(modifier: Modifier, composer: Composer, changed: Int): Modifier {
        // Each group started here is paired with an end below; unbalanced groups would corrupt the
        // composer's slot table.
        composer.startReplaceableGroup(2057323757)

        composer.startReplaceableGroup(-492369756)
        var rememberedSelectionState = composer.rememberedValue()
        // Composer.Empty marks the first composition at this position. Later passes get the same
        // instance back, so cachedX lasts between key events.
        if (rememberedSelectionState === Composer.Empty) {
            rememberedSelectionState = PreparedSelectionState()
            composer.updateRememberedValue(rememberedSelectionState)
        }
        composer.endReplaceableGroup()
        val preparedSelectionState = rememberedSelectionState as PreparedSelectionState

        // The same group key is reused. Slots are matched by position, so the order of these two
        // remember blocks must stay fixed.
        composer.startReplaceableGroup(-492369756)
        var rememberedKeyCombiner = composer.rememberedValue()
        if (rememberedKeyCombiner === Composer.Empty) {
            rememberedKeyCombiner = KeyComposeState()
            composer.updateRememberedValue(rememberedKeyCombiner)
        }
        composer.endReplaceableGroup()
        // Keeping the combiner remembered lets a dead key stored on one event still be present for
        // the next one.
        val keyCombiner = rememberedKeyCombiner as KeyComposeState

        // Rebuilt on every call, so key handling always sees the value, editability and callbacks
        // passed in this time.
        val keyInput = KeyEventDispatcherHolder(
            state,
            selectionManager,
            value,
            editable,
            singleLine,
            preparedSelectionState,
            offsetMapping,
            undoManager,
            keyCombiner,
            onValueChange,
            imeAction
        )
        // Kind 0 selects key handling, with keyInput as the receiver that invoke casts.
        val process = KeyEventDispatcher(
            1,
            keyInput,
            KeyEventDispatcherHolder::class.java,
            "process",
            "process-ZmokQxo(Landroid/view/KeyEvent;)Z",
            0,
            0
        )
        // The cast is unchecked. For kind 0, invoke returns the Boolean handled flag that
        // onKeyEvent expects.
        val keyModifier = Modifier.onKeyEvent(process as (KeyEvent) -> Boolean)
        composer.endReplaceableGroup()
        return keyModifier
    }
}
