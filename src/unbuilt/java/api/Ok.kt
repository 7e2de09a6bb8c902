package api

/**
 * The value is untyped; the caller's sink in ResultMapper gives it meaning.
 */
data class Ok(
    val value: Any?,
) : Result
