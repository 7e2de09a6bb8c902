/*
 * Claims a pair using the two entered strings and writes the outcome into Compose state. On
 * success it clears the problem and selects the returned pending pair; on failure it records the
 * problem. The busy flag is cleared in both cases.
 */
package app.ui.screens

import app.delivery2.AppContainer
import dev.trei.priviria.domain.PendingPair
import dev.trei.priviria.domain.SetupProblem
import dev.trei.priviria.domain.Failed2
import dev.trei.priviria.domain.Ok
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

class LoadSettingsCoroutine(
    private val container: AppContainer,
    private val keyValue: MutableState<String>,
    private val valueValue: MutableState<String>,
    private val pairedState: MutableState<SetupProblem?>,
    private val selectedState: MutableState<PendingPair?>,
    private val busyState: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val repo = container.pairs
        val key = keyValue.value
        val key1 = valueValue.value
        // Both text fields are read once before the call, so edits made while claimPair suspends
        // do not change this request.
        when (val result = repo.claimPair(key, key1)) {
            is Ok -> {
                pairedState.value = null
                val pending = result.value as PendingPair
                selectedState.value = pending
            }
            is Failed2 -> pairedState.value = result.problem
        }
        busyState.value = false
    }
}
