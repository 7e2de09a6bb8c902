/*
 * Confirms a pending pair and, on success, passes a new PairedDevice destination to onPaired; on
 * failure it stores the problem instead. The draft and busy states are reset afterwards, whichever
 * branch ran.
 */
package app.ui.screens

import app.delivery2.AppContainer
import dev.trei.priviria.domain.Destination
import dev.trei.priviria.domain.PairedPeer
import dev.trei.priviria.domain.PendingPair
import dev.trei.priviria.domain.SetupProblem
import dev.trei.priviria.domain.Failed2
import dev.trei.priviria.domain.Ok
import dev.trei.priviria.ui.RuleDraft
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

class PairDeviceCoroutine(
    private val container: AppContainer,
    private val input: PendingPair,
    private val onPaired: (Destination.PairedDevice) -> Unit,
    private val state: MutableState<SetupProblem?>,
    private val draftState: MutableState<RuleDraft?>,
    private val busyState: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val repo = container.pairs
        val key = input.pairId
        // Ok carries a PairedPeer and Failed2 carries the problem; the cast assumes confirmPair returns only
        // those two results.
        when (val result = repo.confirmPair(key)) {
            is Ok -> {
                val pair = result.value as PairedPeer
                // The destination takes its id from the container's deviceName, and its pair id
                // and peer name from the confirmed peer. It starts with broken set to false.
                val device = Destination.PairedDevice(
                    id = container.deviceName(),
                    pairId = pair.pairId,
                    peerName = pair.peerName,
                    broken = false,
                )
                onPaired(device)
            }
            is Failed2 -> state.value = result.problem
        }
        // This runs after onPaired, so the callback still sees the draft as set.
        draftState.value = null
        busyState.value = false
    }
}
