package dev.trei.priviria.domain

/** The outcome of a destination's test send (AppContainer.testDestination). */
sealed interface TestResult

object TestSent : TestResult

/** The send failed but may work on another try. */
data class TestFailed(val reason: String) : TestResult

/** The destination refused the send, or must be set up again. */
data class TestRejected(val reason: String) : TestResult
