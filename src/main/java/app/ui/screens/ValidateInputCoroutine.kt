package app.ui.screens

import kotlin.NoWhenBranchMatchedException as IllegalStateError
import androidx.compose.runtime.MutableState
import dev.trei.priviria.domain.Failed2
import dev.trei.priviria.domain.Ok
import dev.trei.priviria.domain.SetupProblem

/** Validates the current input and stores the outcome in the given states. */
class ValidateInputCoroutine(
    val holder: SessionHolder,
    val inputState: MutableState<String>,
    val successState: MutableState<Boolean>,
    val resultState: MutableState<SetupProblem?>,
    val loadingState: MutableState<Boolean>,
) {
    suspend fun run() {
        // A null input is passed on to setup.sendEmailCode as is.
        val result = holder.setup.sendEmailCode(inputState.value as String?)
        val problem: SetupProblem? = when (result) {
            is Ok -> {
                // successState is only set on Ok and is never reset here, so it stays true after a
                // later failure.
                successState.value = true
                null
            }
            is Failed2 -> result.problem
            else -> throw IllegalStateError()
        }
        resultState.value = problem
        // loadingState is cleared last, after the outcome has been stored.
        loadingState.value = false
    }
}
