/*
 * Wraps the post-disclosure step as a no-argument function object, so afterDisclosure can be
 * passed around as a callback with its arguments already fixed.
 */
package app.ui.actions

import androidx.compose.runtime.MutableState
import app.ui.actions.AppDependencies as AppDeps
import dev.trei.priviria.domain.ForwardingRule
import dev.trei.priviria.ui.AppState
import dev.trei.priviria.ui.FlavorUi
import kotlinx.coroutines.CoroutineScope

class AfterDisclosureAction(private val pendingRule: MutableState<ForwardingRule?>, private val scope: CoroutineScope, private val appDeps: AppDeps, private val navigator: AppState, private val flavorUi: FlavorUi) : () -> Unit {
    override fun invoke() {
        afterDisclosure(pendingRule, scope, appDeps, navigator, flavorUi)
    }
}
