/*
 * Coroutine body that animates the Offset animatable to the target with MagnifierSpecs.springSpec,
 * suspending until the animation finishes or is interrupted.
 */
package app.pipeline

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.CoroutineScope

class SendLatestSuspend(val animatable: Animatable<Offset, AnimationVector2D>, val target: Offset) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        animatable.animateTo(target, MagnifierSpecs.springSpec)
    }
}
