package dev.trei.priviria.domain

/** Result of evaluating one notification against all rules. */
public data class Evaluation(
    val sensitive: Boolean,
    val forwards: List<Decision>,
    val skipped: List<RuleSkip>,
    val globalReason: SkipReason?,
)
