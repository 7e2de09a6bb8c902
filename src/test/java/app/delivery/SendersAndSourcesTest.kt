package app.delivery

import android.Manifest
import android.app.Notification
import android.os.BatteryManager
import android.os.Process
import android.service.notification.StatusBarNotification
import app.ads2.SettingsStore
import app.data.PremiumStore
import kotlinx.serialization.json.Json
import app.delivery2.MessageUtils
import app.ui.actions.SuspendedRetentionCleanup
import dev.trei.priviria.R
import dev.trei.priviria.domain.IncomingMessage
import dev.trei.priviria.domain.SourceSettings
import dev.trei.priviria.sources.NotificationSourceService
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

/**
 * An incoming SMS forwarded by the engine to the own bot, SMTP and the server's relays; the bot token check;
 * notifications, calls and the low-battery alert as sources; log retention.
 */
@RunWith(AndroidJUnit4::class)
class SendersAndSourcesTest {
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
        bot.userMessage(TOKEN, 4242, "Ann")
    }

    @After
    fun tearDown() {
        bot.stop()
        server.stop()
    }

    @Test
    fun smsGoesToTheOwnBotsChat() {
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

    @Test
    fun notificationsOfChosenAppsAndRingingOrMissedCallsAreForwarded() {
        val settings = SourceSettings(selectedApps = setOf("com.chat.app"), incomingCalls = false)
        SettingsStore(app).preferences.edit().putString("sourceSettings", Json.encodeToString(SourceSettings.serializer(), settings)).commit()
        premium()
        saveRule(setOf(SourceType.NOTIFICATION, SourceType.CALL), Destination.TelegramOwnBot("t1", TOKEN, "4242"))
        val listener = Robolectric.buildService(NotificationSourceService::class.java).create().get()

        listener.onNotificationPosted(posted("com.other.app", "Ann", "Not for forwarding", null))
        listener.onNotificationPosted(posted("com.phone", "+15550009999", "Ongoing call 0:42", Notification.CATEGORY_CALL))
        listener.onNotificationPosted(posted("com.phone", "+15550008888", "Incoming call", Notification.CATEGORY_CALL))
        listener.onNotificationPosted(posted("com.chat.app", "Bob", "See you at 6", null))
        deliverAll(1)
        listener.onNotificationPosted(posted("com.phone", "+15550007777", "Missed call", Notification.CATEGORY_MISSED_CALL))
        deliverAll(2)

        assertEquals(listOf("From: com.chat.app\nSee you at 6", "From: +15550007777\nMissed call"), bot.received(TOKEN, "4242"))
    }

    @Test
    fun theLowBatteryBroadcastForwardsItsAlert() {
        premium()
        saveRule(setOf(SourceType.ALERT), Destination.TelegramOwnBot("t1", TOKEN, "4242"))
        shadowOf(app.getSystemService(BatteryManager::class.java)).setIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY, 14)
        Robolectric.buildService(ForwardingService::class.java).create()

        app.sendBroadcast(Intent(Intent.ACTION_BATTERY_LOW))
        deliverAll(1)

        assertEquals(listOf("From: ${MessageUtils.readDeviceName(app)}\n" + app.getString(R.string.alert_low_battery, 14)), bot.received(TOKEN, "4242"))
    }

    @Test
    fun retentionDeletesOnlyTheEntriesPastIt() = runBlocking {
        val day = TimeUnit.DAYS.toMillis(1)
        val now = System.currentTimeMillis()
        for (age in listOf(31, 29)) {
            val at = now - age * day
            container.orchestrator.fanOut(IncomingMessage(SourceType.SMS, "+15551234567", "$age days ago", at), MessageUtils.createTimeInfo(app, at), false)
        }

        SuspendedRetentionCleanup(container, 30 * day).run()

        assertEquals(listOf("29 days ago"), log().map { it.body })
    }

    /** One rule to [destinations]; an SMS arrives as the system delivers it; waits until every attempt is SENT. */
    private fun forwardSms(vararg destinations: Destination) {
        saveRule(setOf(SourceType.SMS), *destinations)
        val digits = "15551234567"
        val address = (digits + "F").chunked(2).map { it.reversed().toInt(16).toByte() }
        val text = "Hello there".toByteArray(Charsets.UTF_16BE)
        val pdu = byteArrayOf(0x00, 0x04, digits.length.toByte(), 0x91.toByte()) + address +
            byteArrayOf(0x00, 0x08, 0x52, 0x10, 0x51, 0x21, 0x43, 0x65, 0x00, text.size.toByte()) + text
        app.sendBroadcast(Intent(Telephony.Sms.Intents.SMS_RECEIVED_ACTION).putExtra("pdus", arrayOf<Any>(pdu)).putExtra("format", "3gpp"))
        deliverAll(destinations.size)
    }

    /** Notifications, calls and alerts are premium sources: the plan is bought (the mirrored flag) before the app starts. */
    private fun premium() {
        PremiumStore(app).setPremiumActive(true)
        AppContainer.instance = null
        container = ForwardingManager.getInstance(app)
    }

    private fun saveRule(sources: Set<SourceType>, vararg destinations: Destination) = runBlocking {
        container.settingsRepo.save(ForwardingRule(name = "rule", enabled = true, sources = sources, destinations = destinations.toList()))
    }

    /** Runs the DELIVER start the pipeline asked for, as the system would, until [rows] attempts are SENT. */
    private fun deliverAll(rows: Int) {
        val start = waitFor { shadowOf(app).nextStartedService?.takeIf { it.action == "dev.trei.priviria.DELIVER" } }
        Robolectric.buildService(ForwardingService::class.java, start).create().startCommand(0, 1)
        waitFor { log().takeIf { all -> all.size == rows && all.all { it.status == LogStatus.SENT } } }
    }

    private fun posted(pkg: String, title: String, text: String, category: String?): StatusBarNotification {
        val notification = Notification.Builder(app, "n").setSmallIcon(android.R.drawable.stat_notify_chat)
            .setContentTitle(title).setContentText(text).setCategory(category).build()
        return StatusBarNotification(pkg, pkg, 1, null, 0, 0, notification, Process.myUserHandle(), null, System.currentTimeMillis())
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
