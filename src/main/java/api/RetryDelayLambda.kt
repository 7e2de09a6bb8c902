package api

import kotlinx.coroutines.delay

/**
 * Convenience: a suspending delay of the given milliseconds.
 */
class RetryDelayLambda {
    /**
     * Suspends without blocking the thread and can be cancelled with its coroutine.
     */
    suspend operator fun invoke(millis: Long) = delay(millis)
}
