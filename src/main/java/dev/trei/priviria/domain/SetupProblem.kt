package dev.trei.priviria.domain

/** A setup problem of [kind], with an optional reset time. */
public data class SetupProblem(
    val kind: SetupProblemKind,
    val resetAtMillis: Long?,
)
