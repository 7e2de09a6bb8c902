package app.delivery

import android.Manifest
import android.app.Application
import android.content.Intent
import android.provider.Telephony
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import androidx.work.Configuration
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import api.Ok
import app.ads2.MessageLogEntry
import app.delivery2.AppContainer
import app.delivery2.ForwardingManager
import com.icegreen.greenmail.util.GreenMail
import com.icegreen.greenmail.util.ServerSetupTest
import dev.trei.priviria.data.AppDatabase
import dev.trei.priviria.domain.Destination
import dev.trei.priviria.domain.ForwardingRule
import dev.trei.priviria.domain.LogStatus
import dev.trei.priviria.domain.SmtpSecurity
import dev.trei.priviria.domain.SourceType
import dev.trei.priviria.net.TelegramLinkStart
import dev.trei.priviria.sms.ForwardingService
import keystore.StandInKeyStoreProvider
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import stubs.server.AppServer
import stubs.server.TelegramBotServer
import java.util.concurrent.TimeUnit

/** An incoming SMS forwarded by the engine to the own bot, SMTP and the server's relays; the bot token check. */
@RunWith(AndroidJUnit4::class)
class SendersTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val bot = TelegramBotServer().start()
    private val server = AppServer().start()
    private lateinit var container: AppContainer

    @Before
    fun setUp() {
        System.setProperty("priviria.telegram.url", bot.baseUrl())
        System.setProperty("priviria.api.url", server.apiBaseUrl())
        StandInKeyStoreProvider.install()
        AppContainer.instance = null
        AppDatabase.instance = null
        WorkManagerTestInitHelper.initializeTestWorkManager(app, Configuration.Builder().setExecutor(SynchronousExecutor()).build())
        shadowOf(app).grantPermissions(Manifest.permission.RECEIVE_SMS)
        container = ForwardingManager.getInstance(app)
        bot.addToken(TOKEN, "MyForwardBot")
    }

    @After
    fun tearDown() {
        bot.stop()
        server.stop()
    }

    @Test
    fun smsGoesToTheOwnBotsChat() {
        bot.userMessage(TOKEN, 4242, "Ann")
        val chat = runBlocking { TelegramApi(OkHttpClient()).getUpdates(TOKEN) }.getOrThrow()!!
        forwardSms(Destination.TelegramOwnBot("t1", TOKEN, chat.id))
        assertEquals(listOf(TEXT), bot.received(TOKEN, "4242"))
    }

    @Test
    fun tokenCheckTellsAValidTokenFromARefusedOne() = runBlocking {
        val api = TelegramApi(OkHttpClient())
        assertEquals(TokenValid("MyForwardBot"), api.getMe(TOKEN))
        assertEquals(TokenInvalid, api.getMe("999:not-a-token"))
    }

    @Test
    fun smsGoesOutAsMailOverSmtp() {
        val mail = GreenMail(ServerSetupTest.SMTP.dynamicPort()).apply { start() }
        try {
            mail.setUser("phone@example.com", "phone@example.com", "secret")
            forwardSms(Destination.EmailSmtp("m1", "127.0.0.1", mail.smtp.port, SmtpSecurity.NONE, "phone@example.com", "secret", listOf("me@example.com")))
            val got = mail.receivedMessages.single()
            assertEquals("me@example.com", got.allRecipients.single().toString())
            assertEquals("SMS Forwarder: +15551234567", got.subject)
            assertEquals(TEXT, (got.content as String).replace("\r\n", "\n"))
        } finally {
            mail.stop()
        }
    }

    @Test
    fun smsGoesThroughTheEmailAndTelegramRelays() {
        val api = container.apiClient
        val recipient = runBlocking {
            api.send(api.buildPost("email/verify/start", buildJsonObject { put("email", "me@example.com") }), JsonObject.serializer(), true)
            (api.confirmEmail("me@example.com", server.verificationCode("me@example.com")!!) as Ok).value
        }
        val link = runBlocking { (api.send(api.buildPost("telegram/link/start", JsonObject(emptyMap())), TelegramLinkStart.serializer(), true) as Ok).value }
        val linkId = server.linkTelegram(link.code, "Family")

        forwardSms(Destination.EmailTrei("e1", recipient, "me@example.com"), Destination.TelegramTrei("g1", linkId, "Family"))

        val relayed = server.relayed().associateBy { it.channel }
        assertEquals(TEXT, relayed.getValue("email").text)
        assertEquals("me@example.com", relayed.getValue("email").to)
        assertEquals("SMS Forwarder: +15551234567", relayed.getValue("email").subject)
        assertEquals(TEXT, relayed.getValue("telegram").text)
        assertEquals("Family", relayed.getValue("telegram").to)
        // The quota of the last answer is kept for the dashboard.
        assertEquals(48, app.getSharedPreferences("priviria_settings", 0).getInt("quotaRemaining", -1))
    }

    /** One rule to [destinations]; an SMS arrives as the system delivers it; waits until every attempt is SENT. */
    private fun forwardSms(vararg destinations: Destination) {
        runBlocking { container.settingsRepo.save(ForwardingRule(name = "rule", enabled = true, sources = setOf(SourceType.SMS), destinations = destinations.toList())) }
        val digits = "15551234567"
        val address = (digits + "F").chunked(2).map { it.reversed().toInt(16).toByte() }
        val text = "Hello there".toByteArray(Charsets.UTF_16BE)
        val pdu = byteArrayOf(0x00, 0x04, digits.length.toByte(), 0x91.toByte()) + address +
            byteArrayOf(0x00, 0x08, 0x52, 0x10, 0x51, 0x21, 0x43, 0x65, 0x00, text.size.toByte()) + text
        app.sendBroadcast(Intent(Telephony.Sms.Intents.SMS_RECEIVED_ACTION).putExtra("pdus", arrayOf<Any>(pdu)).putExtra("format", "3gpp"))
        val start = waitFor { shadowOf(app).nextStartedService }
        Robolectric.buildService(ForwardingService::class.java, start).create().startCommand(0, 1)
        waitFor { log().takeIf { rows -> rows.size == destinations.size && rows.all { it.status == LogStatus.SENT } } }
    }

    private fun log(): List<MessageLogEntry> = runBlocking { container.database.logDao().searchLog(null, "").first() }

    private fun <T : Any> waitFor(what: () -> T?): T {
        val end = System.nanoTime() + TimeUnit.SECONDS.toNanos(10)
        while (true) {
            ShadowLooper.idleMainLooper()
            what()?.let { return it }
            check(System.nanoTime() < end) { "timed out; log: ${log()}" }
            Thread.sleep(20)
        }
    }

    private companion object {
        const val TOKEN = "123456:ABC-own-bot"
        const val TEXT = "From: +15551234567\nHello there"
    }
}
