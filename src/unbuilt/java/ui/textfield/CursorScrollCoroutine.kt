/*
 * Scrolls the text field so the character at the end of the selection is visible. The
 * untransformed selection end is mapped into the transformed text, and its bounding box is taken
 * from the current layout. That rectangle is passed to the BringIntoViewRequester when this
 * suspend function is invoked.
 */
package ui.textfield

import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue
import kotlinx.coroutines.CoroutineScope

class CursorScrollCoroutine(
    val bringIntoViewRequester: BringIntoViewRequester,
    val value: TextFieldValue,
    val state: FieldState,
    val layoutResult: TextLayoutResultProxy,
    val offsetMapping: OffsetMapping,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {
        val textDelegate = state.textDelegate
        val textLayoutResult = layoutResult.value
        // Bring the end of the selection into view
        var offset = offsetMapping.originalToTransformed(value.selection.max)
        val bounds: Rect
        // An offset at or past the text length has no glyph of its own, so a nearby box is used
        // instead.
        if (offset >= textLayoutResult.layoutInput.text.text.length) {
            if (offset == 0) {
                // Empty text: use a 1px wide box with the height of a default line
                val size = computeSizeForDefaultText(
                    textDelegate.style,
                    textDelegate.density,
                    textDelegate.fontFamilyResolver
                )
                // The low 32 bits of the packed size value give the box height.
                bounds = Rect(0.0f, 0.0f, 1.0f, (size and 0xffffffffL).toInt().toFloat())
            } else {
                // The cursor sits after the last character, so the box of the character before it
                // is used: for text "abc" with offset 3, the box of index 2.
                offset--
                bounds = textLayoutResult.getBoundingBox(offset)
            }
        } else {
            bounds = textLayoutResult.getBoundingBox(offset)
        }

        bringIntoViewRequester.bringIntoView(bounds)
    }
}
