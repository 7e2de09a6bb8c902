/*
 * Coroutine body that turns an Offset state into a snapshot flow and hands each value to
 * FlowCollectorLambda kind 0, passing the launching scope so that collector can start animations
 * in it.
 */
package app.pipeline

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.CoroutineScope

class CollectFlowSuspend(val flowSource: State<Offset>, val store: Animatable<Offset, AnimationVector2D>) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        // Follow the state's value and move the animatable along with it
        snapshotFlow { flowSource.value }.collect(FlowCollectorLambda(store, 0, p1))
    }
}
