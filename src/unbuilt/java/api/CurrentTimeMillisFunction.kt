package api

/**
 * Convenience: a clock backed by the platform clock.
 */
class CurrentTimeMillisFunction : () -> Long {
    /**
     * Reads the wall clock, so values can jump if the device time changes.
     */
    override fun invoke(): Long = System.currentTimeMillis()

    companion object {
        // Shared instance; the class holds no state, so one copy serves every caller.
        val instance = CurrentTimeMillisFunction()
    }
}
