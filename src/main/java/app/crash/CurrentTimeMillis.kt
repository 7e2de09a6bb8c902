/*
 * Gives wall-clock milliseconds as a function, for CrashReporter's hour windows.
 */
package app.crash

object CurrentTimeMillis : Function0<Long> {
    override fun invoke(): Long {
        return System.currentTimeMillis()
    }
}
