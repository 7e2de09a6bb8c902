package dev.trei.priviria.domain

/** A send failure that may succeed on retry. */
public data class RetryableFailure(
    val error: String,
) : SendFailure {
    /**
     * Written so a log line tells a retryable failure from a permanent one.
     */
    override fun toString(): String = "Retryable(error=$error)"
}
