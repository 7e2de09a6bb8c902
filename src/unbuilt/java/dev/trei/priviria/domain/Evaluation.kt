package dev.trei.priviria.domain

/** Result of evaluating one notification against all rules. */
public data class Evaluation(
    val isSensitive: Boolean,
    val decisions: List<Decision>,
    val skips: List<RuleSkip>,
    val globalSkip: SkipReason?,
)
