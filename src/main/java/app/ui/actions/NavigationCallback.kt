/*
 * Handles one of three navigation events chosen by kind: an OTP mode, a rule to edit, or a paywall
 * message. Each writes the value into the shared delegate and pushes or pops a screen as needed.
 */
package app.ui.actions

import androidx.compose.runtime.MutableState
import app.ui.screens.ScreenNavigator
import dev.trei.priviria.domain.ForwardingRule
import dev.trei.priviria.domain.OtpMode
import dev.trei.priviria.ui.PaywallMessage
import dev.trei.priviria.ui.RuleDraft
import dev.trei.priviria.ui.Screen

/** Reusable callbacks for state-backed navigation and one-line screen mutations. */
internal class NavigationCallback(
    private val state: ScreenNavigator,
    private val delegate: MutableState<Any?>,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                delegate.value = value as OtpMode
                state.push(Screen.OTP_WARNING)
            }
            1 -> {
                // Kind 1 turns the forwarding rule into an editable draft before it opens the rule
                // editor.
                delegate.value = RuleDraft.fromForwardingRule(value as ForwardingRule)
                state.push(Screen.RULE_EDITOR)
            }
            else -> {
                val message = value as PaywallMessage
                // RESTORED pops the current screen without storing the message; any other message
                // is stored and the current screen stays.
                if (message == PaywallMessage.RESTORED) state.pop() else delegate.value = message
            }
        }
    }
}
