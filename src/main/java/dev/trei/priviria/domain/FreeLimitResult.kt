package dev.trei.priviria.domain

/** Enabled rules split by [Entitlements.applyFreeRuleLimit] into those [kept] running and the [locked] rest. */
data class FreeLimitResult(
    val kept: List<ForwardingRule>,
    val locked: List<ForwardingRule>,
)

/** The order [RuleEvaluator] runs rules in: priority, then id. */
fun List<ForwardingRule>.sortedForEvaluation(): List<ForwardingRule> = sortedWith(compareBy({ it.priority }, { it.id }))
