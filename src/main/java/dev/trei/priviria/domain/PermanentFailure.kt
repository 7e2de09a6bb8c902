package dev.trei.priviria.domain

/** A send failure that retrying won't fix; [relink] tells whether the destination must be linked again. */
public data class PermanentFailure(
    val error: String,
    val relink: Boolean,
) : SendFailure {
    /**
     * Written so a log line tells a permanent failure from a retryable one.
     */
    override fun toString(): String = "Permanent(error=$error, relink=$relink)"
}
