package dev.trei.priviria.domain

/** Outcome of importing rules. */
sealed interface ImportResult

/** Import was refused. */
data class Failure(val error: ImportError) : ImportResult
