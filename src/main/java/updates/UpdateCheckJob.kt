package updates

import app.ads2.FocusHolder
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The start-up update check: a newer release is offered in the update dialog. */
class UpdateCheckJob(
    private val updateGate: FocusHolder,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        updateGate.installer.checkForUpdate().getOrNull()?.let { updateGate.offer(it) }
    }
}
