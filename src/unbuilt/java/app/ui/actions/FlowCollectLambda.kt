/*
 * A suspending action that applies StoreEditLambda's kind-4 edit to the holder's DataStore. The
 * scope argument is never read.
 */
package app.ui.actions

import androidx.datastore.preferences.core.edit
import app.ads2.AdCallbackHolder
import app.network.StoreEditLambda
import kotlinx.coroutines.CoroutineScope

class FlowCollectLambda(
    val service: AdCallbackHolder
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        service.dataStore.edit(StoreEditLambda(service, 4))
    }
}
