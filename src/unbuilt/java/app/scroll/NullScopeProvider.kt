/*
 * A scope provider that always returns null.
 */
package app.scroll

import kotlinx.coroutines.CoroutineScope

object NullScopeProvider : () -> CoroutineScope? {
    override fun invoke(): CoroutineScope? {
        return null
    }
}
