package app.ui.screens

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Marks the screen busy, then runs the work in the given scope.
internal fun busyLaunchAction(
    scope: CoroutineScope,
    busy: MutableState<Boolean>,
    work: suspend CoroutineScope.() -> Unit,
): () -> Unit = {
    busy.value = true
    scope.launch(block = work)
}
