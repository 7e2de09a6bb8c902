package app.tasks

import crash.ReportConfig
import dev.trei.priviria.observability.ClientIssuePayload
import kotlinx.coroutines.CoroutineScope

/**
 * What [app.crash.CrashReporter] works with: the hourly [limiter], the switch that lets reports go
 * out, the Crashlytics hand-off [onError], and the upload [sender] run in [scope].
 */
class IssueReporter(
    @JvmField val limiter: ReportConfig,
    private val enabled: () -> Any?,
    @JvmField val sender: suspend (ClientIssuePayload) -> Unit,
    @JvmField val onError: (Throwable) -> Any?,
    @JvmField val scope: CoroutineScope,
) {
    /** Reports go out only once the switch reads true (the user finished onboarding). */
    fun isEnabled(): Boolean = enabled() == true
}
