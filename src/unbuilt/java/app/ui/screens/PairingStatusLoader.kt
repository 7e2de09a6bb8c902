package app.ui.screens

import androidx.compose.runtime.MutableState
import dev.trei.priviria.domain.Failed2
import dev.trei.priviria.domain.Ok
import dev.trei.priviria.domain.PairingInvite
import dev.trei.priviria.domain.SetupProblem
import kotlinx.coroutines.CoroutineScope

/**
Runs the setup step: a success publishes the invite and clears the problem,
a failure publishes its problem.
*/
internal class PairingStatusLoader(
  val callbacks: RuleEditorCallbacks,
  val resultState: MutableState<PairingInvite?>,
  val errorState: MutableState<SetupProblem?>,
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    // Ok and Failed2 are the only branches, so every result either publishes an invite or reports
    // a problem.
    val problem =
      when (val result = callbacks.setup.k()) {
        is Ok -> {
          // The invite is stored before the problem is cleared, so a stale problem never shows
          // beside a missing invite.
          resultState.value = result.value as PairingInvite
          null
        }
        is Failed2 -> result.problem
      }
    // A success writes null here, clearing any problem left from an earlier failed attempt.
    errorState.value = problem
  }
}
