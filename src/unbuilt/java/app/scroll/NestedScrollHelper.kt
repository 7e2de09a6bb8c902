/*
 * Forwards fling velocities to a parent read through parentContext and returns zero velocity when
 * there is no parent. It also supplies a coroutine scope from a replaceable provider.
 */
package app.scroll

import androidx.compose.ui.unit.Velocity
import app.modifier.LocalValueReader
import kotlinx.coroutines.CoroutineScope

internal class NestedScrollHelper {

    internal var attachedScope: CoroutineScope? = null
    internal var scopeProvider: () -> CoroutineScope? = { attachedScope }
    internal var parentContext: LocalValueReader? = null

    /**
     * Throws until scopeProvider returns a scope, and by default that provider returns
     * attachedScope.
     */
    val scope: CoroutineScope
        get() = scopeProvider.invoke()
            ?: throw IllegalStateException(
                "in order to access nested coroutine scope you need to attach dispatcher to the `Modifier.nestedScroll` first."
            )

    val parent: NestedScrollParent?
        get() {
            return (parentContext?.read(NestedScrollParentKey) as NestedScrollParent?)
        }

    suspend fun dispatchPreFling(available: Velocity): Velocity {
        return parent?.onPreFling(available) ?: Velocity.Zero
    }

    suspend fun dispatchFling(
        consumed: Velocity,
        available: Velocity
    ): Velocity {
        return parent?.onPostFling(consumed, available) ?: Velocity.Zero
    }
}
