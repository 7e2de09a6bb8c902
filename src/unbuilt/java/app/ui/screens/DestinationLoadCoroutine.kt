package app.ui.screens

import dev.trei.priviria.domain.DestinationRequest

/** Runs [SessionHolder.onRender] for [destination] and publishes the result in [state]. */
class DestinationLoadCoroutine(
    val session: SessionHolder,
    val destination: DestinationRequest,
    val state: J.Z_2,
) {
    suspend fun run() {
        // The result is published only after onRender returns; if it throws, state keeps its old
        // value.
        val result = session.onRender(destination)
        state.value = DoneEvent(result)
    }
}
