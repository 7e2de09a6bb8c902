package dev.trei.priviria.domain

/** Import succeeded with the given rules. */
data class Success(val rules: List<ForwardingRule>, val includesSecrets: Boolean) : ImportResult
