/*
 * Starts one of three onboarding coroutines from a button press. Each branch first sets busy to
 * true, then passes an email verify, pair confirm or pair check coroutine to L5.A_2.u with scope.
 * Each coroutine carries env, the branch's states and busy. The generic fields change meaning with
 * the mode, and invoke gets them back by casting.
 */
package app.ui.screens

import app.AddDestinationCallback
import dev.trei.priviria.domain.PairingRequest
import kotlin.jvm.functions.Function0

/** Onboarding buttons that, in [scope], verify the email code (0), confirm a pending pairing (1)
 *  or check whether a pending pairing has gone through (any other mode).
 */
class PendingSubmitAction private constructor(
    private val mode: Int,
    private val scope: L5.y_2,
    private val busy: J.Z_2,
    private val env: Env,
    private val argument: Any?,
    private val firstState: J.Z_2,
    private val secondState: J.Z_2,
    private val extra: Any?,
) : Function0<Unit> {

    /**
     * Always builds mode 1, storing onAdd in argument and pending in extra. The other constructor
     * types extra as J.Z_2, so only objects built here carry the PairingRequest that mode 1 casts
     * extra to.
     */
    constructor(
        scope: Q5.e,
        busy: J.Z_2,
        env: Env,
        pending: PairingRequest,
        onAdd: AddDestinationCallback,
        problem: J.Z_2,
        pendingPair: J.Z_2,
    ) : this(1, scope, busy, env, onAdd, problem, pendingPair, pending)

    /**
     * Used with a caller-given mode. Mode 0 needs an AddDestinationCallback as argument and email,
     * code and problem as the three states. Any other mode except 1 needs a PairingRequest as
     * argument and pairedWith, problem and pendingPair as the states.
     */
    constructor(
        scope: Q5.e,
        busy: J.Z_2,
        env: Env,
        argument: Any?,
        firstState: J.Z_2,
        secondState: J.Z_2,
        extra: J.Z_2,
        mode: Int,
    ) : this(mode, scope, busy, env, argument, firstState, secondState, extra)

    override fun invoke(): Unit {
        when (mode) {
            0 -> {
                val email = firstState
                val code = secondState
                val problem = extra as J.Z_2
                // Each branch sets busy before building its coroutine, and the coroutine also
                // receives busy.
                busy.setValue(true)
                L5.A_2.u(scope, null, null, EmailVerifyCoroutine(
                    env, argument as AddDestinationCallback, email, code, problem, busy, null), 3)
            }
            1 -> {
                val pending = extra as PairingRequest
                val problem = firstState
                val pendingPair = secondState
                busy.setValue(true)
                L5.A_2.u(scope, null, null, PairConfirmCoroutine(
                    env, pending, argument as AddDestinationCallback,
                    problem, pendingPair, busy, null), 3)
            }
            else -> {
                val pending = argument as PairingRequest
                val pairedWith = firstState
                val problem = secondState
                val pendingPair = extra as J.Z_2
                busy.setValue(true)
                L5.A_2.u(scope, null, null, PairCheckCoroutine(
                    env, pending, pairedWith, problem, pendingPair, busy, null), 3)
            }
        }
        return Unit
    }
}
