/*
 * Opens the destination setup screen after filling the editing and setup-type state, with kind
 * choosing whether a new destination is started or an existing one is edited.
 */
package app.ui.actions

import androidx.compose.runtime.MutableState
import app.ui.screens.ScreenNavigator
import dev.trei.priviria.domain.Destination
import dev.trei.priviria.domain.DestinationType
import dev.trei.priviria.ui.Screen

/** Reusable callbacks for state-backed navigation and one-line screen mutations. */
internal class DestinationTypeCallback(
    private val state: ScreenNavigator,
    private val editingDelegate: MutableState<Any?>,
    private val setupTypeDelegate: MutableState<Any?>,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            // Kind 0 starts a new destination: it clears any destination being edited, so setup
            // opens only for the chosen type.
            0 -> {
                editingDelegate.value = null
                setupTypeDelegate.value = value as DestinationType
                state.push(Screen.DESTINATION_SETUP)
            }
            else -> {
                val destination = value as Destination
                editingDelegate.value = destination
                setupTypeDelegate.value = destination.type
                state.push(Screen.DESTINATION_SETUP)
            }
        }
    }
}
