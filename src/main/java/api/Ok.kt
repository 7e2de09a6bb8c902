package api

/**
 * The value is typed by the call; the caller's sink in ResultMapper gives it meaning.
 */
data class Ok<out T>(
    val value: T,
) : Result<T>
