/*
 * Re-calls ClickableRow when invoked with a Composer, passing the captured selected, enabled and
 * onClick values, a changed mask with bit 0 set and the stored `defaults` value unchanged.
 */
package app.ui.screens

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.ui.components.ClickableRow

class ClickableRowLambda(
    val selected: Boolean,
    val enabled: Boolean,
    val onClick: Function0<*>,
    val changed: Int,
    val defaults: Int,
) : (Any?, Any?) -> Any? {
    override operator fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        // Bit 0 forces the restarted group to recompose
        val flags = updateChangedFlags(changed or 1)
        ClickableRow(selected, enabled, onClick, composer, flags, defaults)
        return Unit
    }
}
