/*
 * Suspending wrapper that hands destination, payload, title and tag straight to the container's
 * orchestrator and returns whatever deliver returns.
 */
package app.ui.actions

import app.delivery2.AppContainer
import dev.trei.priviria.domain.Destination
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.saveRulesCoroutine(
    storage: AppContainer,
    rule: Destination,
    payload: String,
    title: String,
    tag: String,
) = storage.orchestrator.deliver(rule, payload, title, tag)
