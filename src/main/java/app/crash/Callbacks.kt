/*
 * Bundles several two-argument callbacks into one class, chosen by kind. Each branch casts its
 * arguments to the types it expects, so a wrong pairing throws ClassCastException. Kinds 0 and 2
 * send a thread failure or an API error to CrashReporter, and kind 1 ends the process.
 */
package app.crash

import android.os.Process
import api.ApiError
import app.network.ApiException
import app.ui.screens.ScreenNavigator
import dev.trei.priviria.domain.ForwardingRule
import dev.trei.priviria.ui.RuleDraft
import dev.trei.priviria.ui.draftJson
import kotlin.system.exitProcess

class Callbacks(@JvmField val kind: Int) : (Any, Any) -> Any? {
    override fun invoke(p1: Any, p2: Any): Any? {
        return when (kind) {
            0 -> CrashReporter.report(
                "survived." + (p1 as Thread).name, p2 as Throwable
            )

            1 -> {
                // Ends the process right away.
                Process.killProcess(Process.myPid())
                exitProcess(10)
            }

            2 -> {
                val error = p2 as ApiError
                // The API error is wrapped so that its message reads as "<code> (HTTP 503)".
                CrashReporter.report(
                    p1 as String, ApiException("${error.code} (HTTP ${error.httpStatus})")
                )
            }

            3 -> (p2 as ScreenNavigator).history.map { it.name }
            4 -> draftJson.encodeToString(RuleDraft.serializer(), p2 as RuleDraft)
            else -> {
                (p1 as Int)
                (p2 as ForwardingRule).id
            }
        }
    }
}
