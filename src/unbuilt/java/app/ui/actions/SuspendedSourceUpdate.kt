/*
 * Passes the source id, name and value given at construction to the orchestrator's updateSource.
 */
package app.ui.actions

import app.delivery2.AppContainer

class SuspendedSourceUpdate(
    private val deps: AppContainer,
    private val sourceId: Long,
    private val name: String,
    private val value: String,
) {
    suspend fun run() {
        deps.orchestrator.updateSource(sourceId, name, value)
    }
}
