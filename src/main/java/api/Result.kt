package api

/** A backend call's outcome: [Ok] with the decoded value or [Failure] with the server's error. */
sealed interface Result<out T>

/** Statuses worth another try (-1 is a transport failure); a POST is replayed only when tagged. */
val RETRYABLE_HTTP_CODES: Set<Int> = setOf(-1, 408, 425, 429, 500, 502, 503, 504)
