/*
 * Wraps one saveRule call as a suspendable job, adding no checks or state of its own.
 */
package app.ui.actions

import dev.trei.priviria.AppDeps
import dev.trei.priviria.domain.ForwardingRule

/** Zapisuje [rule] przez [owner]. */
class ProcessRuleJob(private val owner: AppDeps, private val rule: ForwardingRule) {
    suspend operator fun invoke() {
        owner.saveRule(rule)
    }
}
