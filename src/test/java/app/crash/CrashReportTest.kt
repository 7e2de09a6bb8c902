package app.crash

import androidx.test.ext.junit.runners.AndroidJUnit4
import app.analytics.DispatchReference
import app.tasks.IssueReporter
import crash.IssueClient
import crash.ReportConfig
import dev.trei.priviria.observability.ClientIssuePayload
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.serialization.json.jsonPrimitive
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import stubs.server.AppServer

@RunWith(AndroidJUnit4::class)
class CrashReportTest {
    private val server = AppServer(0).start()
    private val secrets = listOf("5551234567", "483920", "alice@example.com")

    private fun failure(e: Throwable, vararg classes: String) = e.apply {
        stackTrace = classes.map { StackTraceElement(it, "run", null, -1) }.toTypedArray()
    }

    @After
    fun stop() {
        CrashReporter.reporter = null
        server.stop()
    }

    @Test
    fun uncaughtConsentScannerFailureReachesServerRedacted() {
        System.setProperty("priviria.api.url", server.apiBaseUrl())
        val http = OkHttpClient()
        // The reporter as PriviRiaApp.onCreate builds it; PriviRiaApp waits for Callbacks, LazyProvider and MappingFunction1.
        @Suppress("UNCHECKED_CAST")
        val post = DispatchReference(2, IssueClient { http }, IssueClient::class.java, "post", "post(Ldev/trei/priviria/observability/ClientIssuePayload;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0, 3)
            as suspend (ClientIssuePayload) -> Unit
        CrashReporter.reporter = IssueReporter(ReportConfig(), { true }, post, { }, CoroutineScope(Job() + Dispatchers.IO))
        val previous = Thread.getDefaultUncaughtExceptionHandler()
        // Callbacks kind 0 as the survived handler.
        Thread.setDefaultUncaughtExceptionHandler(CrashHandler({ t, e -> CrashReporter.report("survived." + t.name, e) }, null, { _, _ -> throw AssertionError("fatal path") }))
        try {
            val error = failure(NoSuchElementException("SMS from +15551234567: code 483920, alice@example.com"), "java.util.Scanner", "com.google.android.gms.internal.consent_sdk.zzc")
            Thread({ throw error }, "consent").apply { start(); join() }
            val deadline = System.currentTimeMillis() + 10_000
            while (server.crashReports().isEmpty() && System.currentTimeMillis() < deadline) Thread.sleep(50)
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(previous)
        }
        val report = server.crashReports().single()
        assertEquals("survived.consent", report["kind"]!!.jsonPrimitive.content)
        assertEquals("java.util.NoSuchElementException", report["exceptionClass"]!!.jsonPrimitive.content)
        secrets.forEach { assertFalse(it, report.toString().contains(it)) }
    }

    @Test
    fun otherCrashGoesToPreviousHandlerRedacted() {
        var handed: Throwable? = null
        val handler = CrashHandler({ _, _ -> throw AssertionError("survived path") }, { _, e -> handed = e }, { _, _ -> throw AssertionError("fallback") })
        val cause = failure(IllegalArgumentException("bad number +15551234567"), "app.delivery.SenderImpl")
        handler.uncaughtException(Thread.currentThread(), failure(IllegalStateException("code 483920 to alice@example.com", cause), "app.delivery2.ForwardingEngine"))
        val reportable = handed as ReportableException
        assertEquals("app.delivery2.ForwardingEngine", reportable.stackTrace.single().className)
        assertTrue(reportable.cause is ReportableException)
        val text = reportable.stackTraceToString()
        assertTrue(text.contains("java.lang.IllegalStateException") && text.contains("java.lang.IllegalArgumentException"))
        secrets.forEach { assertFalse(it, text.contains(it)) }
    }
}
