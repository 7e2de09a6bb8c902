package dev.trei.priviria.domain

/** Import succeeded with the given rules. */
data class Success(val rules: List<Rule>, val includesSecrets: Boolean) : ImportResult
