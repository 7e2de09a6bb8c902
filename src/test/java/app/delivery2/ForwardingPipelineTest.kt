package app.delivery2

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.telephony.SmsManager
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import app.ads2.MessageLogEntry
import com.sun.net.httpserver.HttpsConfigurator
import com.sun.net.httpserver.HttpsServer
import dev.trei.priviria.LocalTls
import dev.trei.priviria.data.AppDatabase
import dev.trei.priviria.domain.Destination
import dev.trei.priviria.domain.ForwardingRule
import dev.trei.priviria.domain.LogStatus
import dev.trei.priviria.domain.RuleFilters
import dev.trei.priviria.sms.ForwardingService
import keystore.StandInKeyStoreProvider
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowSmsManager
import java.net.InetSocketAddress
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.TimeUnit

/** Incoming SMS through the engine to SMS and webhook destinations, retries and boot, as the system drives them. */
@RunWith(AndroidJUnit4::class)
@Config(shadows = [ForwardingPipelineTest.GsmSmsManager::class])
class ForwardingPipelineTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private lateinit var server: HttpsServer
    private val received = ConcurrentLinkedQueue<String>()
    private val statuses = ConcurrentLinkedQueue<Int>()
    private lateinit var container: AppContainer

    @Before
    fun setUp() {
        StandInKeyStoreProvider.install()
        AppContainer.instance = null
        AppDatabase.instance = null
        WorkManagerTestInitHelper.initializeTestWorkManager(app, Configuration.Builder().setExecutor(SynchronousExecutor()).build())
        shadowOf(app).grantPermissions(Manifest.permission.RECEIVE_SMS, Manifest.permission.SEND_SMS)
        app.getSharedPreferences("priviria_settings", 0).edit().putBoolean("onboarded", true).commit()
        server = httpsServer()
        container = ForwardingManager.getInstance(app)
    }

    @After
    fun tearDown() {
        server.stop(0)
    }

    @Test
    fun smsIsForwardedToSmsAndWebhookAndTheLogShowsEachOutcome() {
        saveRule(Destination.Sms("s1", "+15550001111"), webhook())
        receiveSms("+15551234567", "Hello there")
        startDeliveryService()
        waitFor { log().firstOrNull { it.destinationType == "WEBHOOK" && it.status == LogStatus.SENT } }

        assertTrue(received.single(), received.single().contains("\"text\":\"From: +15551234567\\nHello there\""))
        // The SMS went to the SmsManager; the attempt stays pending until its sent result comes.
        val sms = shadowOf(app.getSystemService(SmsManager::class.java)).lastSentMultipartTextMessageParams
        assertEquals("+15550001111", sms.destinationAddress)
        assertEquals("From: +15551234567\nHello there", sms.parts.joinToString(""))
        val smsRow = log().single { it.destinationType == "SMS" }
        assertEquals(LogStatus.PENDING, smsRow.status)
        sendResult(Activity.RESULT_OK)
        waitFor { log().single { it.destinationType == "SMS" }.takeIf { it.status == LogStatus.SENT } }
    }

    @Test
    fun aRuleThatDoesNotMatchLogsItsSkip() {
        saveRule(webhook(), filters = RuleFilters(keywordsInclude = listOf("invoice")))
        receiveSms("+15551234567", "Hello there")

        val row = waitFor { log().singleOrNull() }
        assertEquals(LogStatus.SKIPPED, row.status)
        assertEquals("KEYWORD_MISSING", row.reason)
        assertEquals(null, shadowOf(app).peekNextStartedService())
    }

    @Test
    fun aFailingWebhookIsRetriedByTheWorkerAndThenDelivered() {
        statuses.add(503)
        saveRule(webhook())
        receiveSms("+15551234567", "Hello there")
        startDeliveryService()
        val failed = waitFor { log().singleOrNull()?.takeIf { it.attempts == 1 } }
        assertEquals(LogStatus.PENDING, failed.status)
        assertEquals("WEBHOOK_503", failed.lastError)

        runScheduledDelivery(failed.id)

        val sent = waitFor { log().single().takeIf { it.status == LogStatus.SENT } }
        assertEquals(2, sent.attempts)
        assertEquals(2, received.size)
    }

    @Test
    fun anSmsSendFailureSchedulesARetry() {
        saveRule(Destination.Sms("s1", "+15550001111"))
        receiveSms("+15551234567", "Hello there")
        startDeliveryService()
        val entry = waitFor { log().singleOrNull()?.takeIf { it.attempts == 1 } }
        assertEquals(emptyList<WorkInfo>(), WorkManager.getInstance(app).getWorkInfosForUniqueWork("delivery-${entry.id}").get())

        sendResult(SmsManager.RESULT_ERROR_GENERIC_FAILURE)

        val row = waitFor { log().single().takeIf { it.lastError == "SMS_RESULT_1" } }
        assertEquals(LogStatus.PENDING, row.status)
        val work = waitFor { WorkManager.getInstance(app).getWorkInfosForUniqueWork("delivery-${row.id}").get().singleOrNull { it.state == WorkInfo.State.ENQUEUED } }
        assertEquals(WorkInfo.State.ENQUEUED, work.state)
    }

    @Test
    fun bootRestoresWhatWasPending() {
        saveRule(webhook())
        // An attempt logged just before the phone went down, never tried.
        val id = runBlocking {
            container.orchestrator.fanOut(
                dev.trei.priviria.domain.IncomingMessage(dev.trei.priviria.domain.SourceType.SMS, "+15551234567", "Hello there", System.currentTimeMillis()),
                MessageUtils.createTimeInfo(app, System.currentTimeMillis()),
                false,
            ).single()
        }

        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED))
        ShadowLooper.idleMainLooper()
        runScheduledDelivery(id)

        waitFor { log().single { it.id == id }.takeIf { it.status == LogStatus.SENT } }
        assertEquals(1, received.size)
        assertEquals("dev.trei.priviria.SYNC", waitFor { shadowOf(app).nextStartedService }.action)
    }

    private fun webhook() = Destination.Webhook("w1", "https://127.0.0.1:${server.address.port}/hook")

    private fun saveRule(vararg destinations: Destination, filters: RuleFilters = RuleFilters()) = runBlocking {
        container.settingsRepo.save(ForwardingRule(name = "rule", enabled = true, filters = filters, destinations = destinations.toList()))
    }

    private fun log(): List<MessageLogEntry> = runBlocking { container.database.logDao().searchLog(null, "").first() }

    private fun receiveSms(sender: String, body: String) = dev.trei.priviria.receiveSms(app, sender, body)

    /** The service start the pipeline asked for (DELIVER with the entry ids), run as the system would. */
    private fun startDeliveryService() {
        val intent = waitFor { shadowOf(app).nextStartedService }
        assertEquals("dev.trei.priviria.DELIVER", intent.action)
        Robolectric.buildService(ForwardingService::class.java, intent).create().startCommand(0, 1)
    }

    /** The sent result of the last SMS as the radio reports it, through the intent SenderImpl gave the SmsManager. */
    private fun sendResult(code: Int) {
        shadowOf(app.getSystemService(SmsManager::class.java)).lastSentMultipartTextMessageParams.sentIntents.last().send(app, code, null)
        ShadowLooper.idleMainLooper()
    }

    /** Lets the delivery work of [entryId] run now, its delay and network constraint met. */
    private fun runScheduledDelivery(entryId: Long) {
        val work = waitFor {
            WorkManager.getInstance(app).getWorkInfosForUniqueWork("delivery-$entryId").get()
                .singleOrNull { it.state == WorkInfo.State.ENQUEUED }
        }
        val driver = WorkManagerTestInitHelper.getTestDriver(app)!!
        driver.setAllConstraintsMet(work.id)
        driver.setInitialDelayMet(work.id)
    }

    private fun <T : Any> waitFor(what: () -> T?): T {
        val end = System.nanoTime() + TimeUnit.SECONDS.toNanos(10)
        while (true) {
            ShadowLooper.idleMainLooper()
            what()?.let { return it }
            check(System.nanoTime() < end) { "timed out; log: ${log()}" }
            Thread.sleep(20)
        }
    }

    /** A local HTTPS server (the webhook destinations require https) that answers the queued statuses, then 200. */
    private fun httpsServer(): HttpsServer {
        val ssl = LocalTls().server
        return HttpsServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            httpsConfigurator = HttpsConfigurator(ssl)
            createContext("/hook") { exchange ->
                received.add(exchange.requestBody.readBytes().toString(Charsets.UTF_8))
                exchange.sendResponseHeaders(statuses.poll() ?: 200, -1)
                exchange.close()
            }
            start()
        }
    }

    /** Robolectric's SmsManager shadow; SDK 35 has no SMS service behind divideMessage, so it splits as a GSM-7 phone does. */
    @Implements(SmsManager::class)
    class GsmSmsManager : ShadowSmsManager() {
        @Implementation
        fun divideMessage(text: String): ArrayList<String> = ArrayList(if (text.length <= 160) listOf(text) else text.chunked(153))
    }
}
