package app.ui.actions

import dev.trei.priviria.domain.ForwardingRule
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Stores [rule], launched by RuleSaveAction2 for a rule switched off; the continuation slot of its compiled form stays unused. */
class SaveRuleCoroutine(
    private val deps: AppDependencies,
    private val rule: ForwardingRule,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        deps.saveRule(rule)
    }
}
