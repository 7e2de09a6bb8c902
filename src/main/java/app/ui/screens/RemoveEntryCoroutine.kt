/*
 * Drops a pending pair's key from the repository's pendingKeys, then asks the API client to remove
 * the pair. The local removal comes first, so a failing remote call still leaves the key removed.
 */
package app.ui.screens

import app.delivery2.AppContainer
import app.pair.PairRepositoryImpl
import dev.trei.priviria.domain.PendingPair
import kotlinx.coroutines.CoroutineScope

class RemoveEntryCoroutine(
    private val container: AppContainer,
    private val input: PendingPair,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val repo = container.pairs.pairRepository as PairRepositoryImpl
        val key = input.pairId
        repo.pendingKeys.remove(key)
        repo.apiClient.removePair(key)
    }
}
