/*
 * A click callback that writes the result of isDefaultSmsApp into notificationAccessDelegate and
 * then navigates. Index 0 pushes the sources screen; any other index pops the current screen.
 */
package app.ui.actions

import androidx.compose.runtime.MutableState
import app.ui.screens.ScreenNavigator
import dev.trei.priviria.ui.Screen

internal class NotificationAccessAction2(
    private val deps: AppDependencies,
    private val state: ScreenNavigator,
    private val notificationAccessDelegate: MutableState<Any?>,
    private val index: Int,
) : () -> Unit {
    override fun invoke() {

        when (index) {
            0 -> {
                // The state is updated before navigating, on both branches.
                notificationAccessDelegate.value = deps.isDefaultSmsApp()
                state.push(Screen.SOURCES)
            }

            else -> {
                notificationAccessDelegate.value = deps.isDefaultSmsApp()
                state.pop()
            }
        }
    }
}
