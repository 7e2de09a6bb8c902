package app.crash

import android.os.Looper
import java.util.NoSuchElementException

class CrashHandler(
    @JvmField val survivedHandler: (Thread, Throwable) -> Any?,
    @JvmField val previousHandler: Thread.UncaughtExceptionHandler?,
    @JvmField val fallbackHandler: (Thread, Throwable) -> Any?,
) : Thread.UncaughtExceptionHandler {
    override fun uncaughtException(
        thread: Thread,
        throwable: Throwable
    ) {
        // Checked before anything else, so this case never reaches the previous or fallback
        // handler.
        if (isScannerFailureOnOtherThread(throwable, thread)
        ) {
            // A NoSuchElementException from java.util.Scanner inside the consent SDK, off the
            // main thread: report it and keep the thread alive.
            survivedHandler(thread, throwable)
            return
        }

        // The throwable is wrapped before delegating, so downstream handlers see the wrapped form.
        val reportable = ReportableException.from(throwable, 0)
        if (previousHandler != null) {
            // Delegate uncaught exception to previousUncaughtExceptionHandler.
            previousHandler.uncaughtException(thread, reportable)
        } else {
            // No previous handler: use the fallback.
            fallbackHandler(thread, reportable)
        }
    }

    private fun isScannerFailureOnOtherThread(
        throwable: Throwable, currentThread: Thread
    ): Boolean {
        if (throwable !is NoSuchElementException) {
            return false
        }

        // Needs both a consent SDK frame and a Scanner frame anywhere in the same trace.
        val stackTraceElements = throwable.stackTrace
        for (element in stackTraceElements) {
            if (element.className.startsWith(
                    "com.google.android.gms.internal.consent_sdk"
                )
            ) {
                // The exception was thrown within com.google.android.gms.internal.consent_sdk,
                // so check whether it comes from scanner.
                for (element2 in stackTraceElements) {
                    if (element2.className == "java.util.Scanner") {
                        // getMainLooper can fail outside a normal app process, hence runCatching.
                        val mainThread = runCatching { Looper.getMainLooper()?.thread }.getOrNull()
                        return if (mainThread != null) {
                            mainThread !== currentThread // not on the main thread
                        } else {
                            // Main looper unavailable: identify the main thread by its name.
                            currentThread.name != "main"
                        }
                    }
                }
                // Only the first consent SDK frame triggers the Scanner search; without a Scanner
                // frame the result is false.
                break
            }
        }
        return false
    }
}
