/*
 * The tag in action records what on holds: 0 means a BackAction, any other value means a label
 * String. invoke casts on according to that tag.
 */
package app.ui.screens

import actions.BackAction
import androidx.compose.runtime.Composable

/**
 * The constructor is private, so instances come only from the two secondary constructors. Each of
 * those pairs a tag with a matching type for on.
 */
class ScreenHeaderContent private constructor(
    private val action: Int,
    private val actions: Boolean,
    // recomposition flags of the call this content restarts
    private val changedFlags: Int,
    private val on: Any
) {
    /**
     * Tag 1 goes with a String label, which invoke passes to HeaderText.
     */
    constructor(changedFlags: Int, label: String, actions: Boolean) : this(1, actions, changedFlags, label)

    /**
     * Tag 0 goes with a BackAction, which invoke casts back before passing it on.
     */
    constructor(actions: Boolean, onBack: BackAction, changedFlags: Int) : this(0, actions, changedFlags, onBack)

    @Composable
    fun `invoke`() {
        when(action) {
            0 -> {
                N1.u_2.i(actions,
                        on as BackAction)
            }
            else -> {
                HeaderText(on as String,
                        actions)
            }
        }
    }
}
