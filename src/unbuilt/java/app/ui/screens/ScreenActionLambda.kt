/*
 * Invokes one of three composables chosen by caseIndex, passing the composer and flags derived
 * from changedBits. onPrimary and onSecondary are cast per branch: to SettingsAction with a plain
 * callback, RuleDraftAction with ClearStateAction, or PaywallPurchaseAction with ClearStateAction.
 * A mismatched action throws ClassCastException.
 */
package app.ui.screens

import app.ui.actions.ClearStateAction
import app.ui.actions.PaywallPurchaseAction
import app.ui.actions.RuleDraftAction
import app.ui.actions.SettingsAction

class ScreenActionLambda(
    val onPrimary: () -> Unit,
    val onSecondary: () -> Unit,
    val changedBits: Int,
    val caseIndex: Int
) : Function2<Any?, Any?, Any?> {
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as J.p_2
        // changedArg must be an Int, or this cast throws.
        changedArg as Int
        when (caseIndex) {
            0 -> {
                // Bit 0 of changedBits is forced on before the J.q_2.R call: 0 becomes 1, 6
                // becomes 7, and an odd value is unchanged.
                val changedFlags = J.q_2.R(changedBits or 1)
                com.google.android.gms.internal.play_billing.m0_2.b(
                    onPrimary as SettingsAction,
                    onSecondary,
                    composer,
                    changedFlags
                )
            }

            1 -> {
                val changedFlags = J.q_2.R(changedBits or 1)
                ConfirmDialog(
                    onPrimary as RuleDraftAction,
                    onSecondary as ClearStateAction,
                    composer,
                    changedFlags
                )
            }

            else -> {
                val changedFlags = J.q_2.R(changedBits or 1)
                ActionsDialog(
                    onPrimary as PaywallPurchaseAction,
                    onSecondary as ClearStateAction,
                    composer,
                    changedFlags
                )
            }
        }
        return Unit
    }
}
