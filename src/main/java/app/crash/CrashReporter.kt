/*
 * Turns a caught error into at most one throttled report. It builds a signature from the caller
 * tag, the exception class and the top stack frame, drops limiter entries older than an hour, and
 * gives up on a repeated signature or a full quota. An accepted error goes to the reporter's
 * onError hook. It then goes to the reporter's sender on its coroutine scope, as a redacted
 * payload with every field cut to a fixed length.
 */
package app.crash

import app.tasks.IssueReporter
import dev.trei.priviria.observability.ClientIssuePayload
import java.io.IOException
import java.io.PrintWriter
import java.io.StringWriter
import kotlinx.coroutines.launch

// Sends redacted reports of caught errors. Within one hour each signature is reported once,
// and the total number of reports is capped by the limiter.
object CrashReporter {
    @JvmField
    @Volatile
    var reporter: IssueReporter? = null

    @JvmStatic
    fun report(where: String, error: Throwable) {
        // Nothing is reported until a reporter is set and enabled.
        val r = reporter ?: return
        if (!r.isEnabled()) return
        val name = error.javaClass.name
        val frame = error.stackTrace.firstOrNull()
        // For example, "survived.main|java.lang.IllegalStateException|<top frame>"; an empty stack
        // trace puts "null" in the last part.
        val s = "$where|$name|$frame"
        val limiter = r.limiter
        val now = CurrentTimeMillis()
        // Timestamps are appended in time order, so old ones can only be at the front; 3,600,000
        // ms is one hour.
        while (limiter.timestamps.isNotEmpty() && now - limiter.timestamps.first() > 60L * 60 * 1000) {
            limiter.timestamps.removeFirst()
        }
        limiter.seen.entries.removeAll {
            now - it.value > 60L * 60 * 1000
        }
        // With a limit of 5 and five timestamps within the hour, a sixth distinct signature is
        // dropped until the oldest one ages out.
        if (limiter.seen.containsKey(s) || !(limiter.timestamps.size < limiter.limit)) return
        // Both records are made before sending, so a failing onError or upload still uses up
        // quota.
        limiter.timestamps.addLast(now)
        limiter.seen[s] = now
        try {
            r.onError(ReportableException.from(error, 0))
        } catch (ignored: RuntimeException) { // analytics failures are ignored
        }
        val name2 = error.javaClass.name
        val message: String = error.message ?: ""
        val sMod = StringWriter()
        val printWriter = PrintWriter(sMod)
        error.printStackTrace(printWriter)
        printWriter.flush()
        val stackTrace = sMod.toString()
        val payload = ClientIssuePayload(
            source = "android-direct",
            kind = where.take(120),
            exceptionClass = name2.take(200),
            message = Redactor.redact(message).ifBlank { "No message" }.take(500),
            packageName = "dev.example.priviria".take(120),
            appVersion = "2026.11.22".take(60),
            appVersionCode = 15895.toString(),
            stackRedacted = Redactor.redact(stackTrace).take(4000)
        )
        r.scope.launch {
            try {
                r.sender(payload)
            } catch (ignored: IOException) {
                // a failed upload is dropped
            }
        }
    }
}
