package app.rules

import dev.trei.priviria.domain.ForwardingRule
import dev.trei.priviria.domain.SourceType

/** Whether a rule's sources can be had here. */
object RuleSourceCheck {
    /** The sources of [rule] that are not among the [available] ones. */
    fun unavailableSources(rule: ForwardingRule, available: Set<SourceType>): Set<SourceType> = rule.sources - available
}
