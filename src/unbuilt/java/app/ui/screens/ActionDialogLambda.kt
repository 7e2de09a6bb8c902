/*
 * Replays one of four screen composables when Compose restarts their group. Each public
 * constructor fixes `variant` and packs its arguments into the shared `callback` and `subject`
 * slots, and invoke casts them back before calling the matching composable with the stored flag
 * and changed mask. The primary constructor is private, so every instance's slot types match its
 * variant and the casts in invoke hold.
 */
package app.ui.screens

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.ui.actions.PaywallPurchaseAction
import dev.trei.priviria.domain.PaywallPackage
import dev.trei.priviria.ui.RuleDraft

// Restart lambda shared by four composables; `variant` selects which one is recomposed.
class ActionDialogLambda private constructor(
    val variant: Int,
    val callback: Function<*>,
    val flag: Boolean,
    val subject: Any,
    val changed: Int,
) : (Any?, Any?) -> Any? {
    /**
     * Variant 2 keeps the PIN callback in `callback` and the biometric one in `subject`, and
     * branch 2 of invoke reads them back in that same mapping.
     */
    constructor(onUnlockWithPin: Function1<*, *>, flag: Boolean, onUnlockWithBiometric: Function0<*>, changed: Int) :
        this(2, onUnlockWithPin, flag, onUnlockWithBiometric, changed)

    constructor(plan: PaywallPackage, flag: Boolean, onPurchase: Function1<*, *>, changed: Int) :
        this(0, onPurchase, flag, plan, changed)

    constructor(draft: RuleDraft, onDraft: Function1<*, *>, flag: Boolean, changed: Int) :
        this(1, onDraft, flag, draft, changed)

    /**
     * Variant 3 stores onBack in `callback` and onConfirm in `subject`, so swapping these would
     * swap the two DeleteDataCard actions.
     */
    constructor(flag: Boolean, onConfirm: Function0<*>, onBack: Function0<*>, changed: Int) :
        this(3, onBack, flag, onConfirm, changed)

    /**
     * p1 must be the Composer and p2 is never read; every branch passes the stored flag and a
     * changed mask derived from the constructor's value.
     */
    override operator fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        when (variant) {
            0 -> {
                val plan = subject as PaywallPackage
                val onPurchase = callback as Function1<*, *>
                // Bit 0 forces the restarted group to recompose
                val flags = updateChangedFlags(changed or 1)
                PaywallPurchaseAction(plan, flag, onPurchase, composer, flags)
            }
            1 -> {
                val draft = subject as RuleDraft
                val onDraft = callback as Function1<*, *>
                val flags = updateChangedFlags(changed or 1)
                RuleDraftAction(draft, onDraft, flag, composer, flags)
            }
            2 -> {
                val onUnlockWithPin = callback as Function1<*, *>
                val onUnlockWithBiometric = subject as Function0<*>
                val flags = updateChangedFlags(changed or 1)
                CredentialField(onUnlockWithPin, flag, onUnlockWithBiometric, composer, flags)
            }
            else -> {
                val onConfirm = subject as Function0<*>
                val onBack = callback as Function0<*>
                val flags = updateChangedFlags(changed or 1)
                DeleteDataCard(flag, onConfirm, onBack, composer, flags)
            }
        }
        return Unit
    }
}
