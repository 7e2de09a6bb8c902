package dev.trei.priviria

import org.junit.Assert.assertFalse
import dev.trei.priviria.sms.ForwardingService
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.hasTestTag
import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.assertTextContains
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import api.Credentials
import api.Failure
import api.Ok
import api.RegistrationInfo
import app.delivery2.AppContainer
import app.network.SecretStore
import app.pair.PairRepositoryImpl
import com.google.zxing.client.android.Intents
import com.icegreen.greenmail.util.GreenMail
import com.icegreen.greenmail.util.ServerSetupTest
import com.sun.net.httpserver.HttpServer
import com.sun.net.httpserver.HttpsConfigurator
import com.sun.net.httpserver.HttpsServer
import dev.trei.priviria.data.AppDatabase
import dev.trei.priviria.domain.DestinationType
import dev.trei.priviria.net.NetworkClient
import dev.trei.priviria.net.PairStatus
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import storage.CredentialStore
import stubs.server.AppServer
import stubs.server.TelegramBotServer
import java.io.InputStream
import java.io.OutputStream
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.ServerSocket
import java.net.Socket
import kotlin.concurrent.thread
import java.security.KeyStore
import java.util.concurrent.ConcurrentLinkedQueue
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory

/** The destination setup forms, each against this machine's replacement of its server. */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "h2000dp")
class DestinationSetupTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val server = AppServer()
    private val bot = TelegramBotServer()
    private val hooks = ConcurrentLinkedQueue<String>()
    private lateinit var webhook: HttpsServer
    private lateinit var trusted: KeyStore
    private lateinit var ssl: SSLContext

    @get:Rule(order = 0) val setUp = object : AppStart(server) {
        override fun before() {
            super.before()
            bot.start()
            webhook = httpsServer()
            System.setProperty("priviria.telegram.url", bot.baseUrl())
            app.getSharedPreferences("priviria_settings", Context.MODE_PRIVATE).edit().putBoolean("onboarded", true).commit()
        }

        override fun after() {
            super.after()
            bot.stop()
            webhook.stop(0)
            System.clearProperty("priviria.telegram.url")
        }
    }

    private companion object {
        const val TOKEN = "123456:test-token"
    }

    @get:Rule(order = 1) val compose = createAndroidComposeRule<MainActivity>()

    /** The editor's add button of [type], on the new rule the dashboard's New rule opens. */
    private fun open(type: DestinationType) {
        if (!shown("rule_editor")) {
            compose.onNodeWithTag("dashboard").performScrollToNode(hasText("New rule"))
            compose.onNodeWithText("New rule").performClick()
        }
        compose.onNodeWithTag("rule_editor").performScrollToNode(hasTestTag("add_${type.name}"))
        compose.onNodeWithTag("add_${type.name}").performClick()
        compose.onNodeWithTag("destination_setup").assertExists()
    }

    private fun node(tag: String): SemanticsNodeInteraction = compose.onNodeWithTag(tag).performScrollTo()
    private fun shown(tag: String) = compose.onAllNodesWithTag(tag).fetchSemanticsNodes().isNotEmpty()
    private fun text(tag: String) = compose.onNodeWithTag(tag).fetchSemanticsNode().config[SemanticsProperties.Text].joinToString { it.text }

    /** Send test reaches the destination; Save hands it to the editor, which lists it by [address]. */
    private fun sendTestAndSave(address: String) {
        node("send_test").performClick()
        compose.waitUntil(10_000) { shown("test_result") }
        assertEquals("Test sent. Check the destination.", text("test_result"))
        node("destination_save").performClick()
        compose.onNodeWithTag("rule_editor").performScrollToNode(hasText(address))
    }

    /** A new rule's destinations set up on their forms from the editor: a webhook, the e-mail relay (a wrong code first) and a paired phone by its scanned QR; the rule forwards an SMS to all three. */
    @Test fun destinationsSetUpFromTheEditorReceiveTheRulesForwarding() {
        shadowOf(app).grantPermissions(Manifest.permission.RECEIVE_SMS, Manifest.permission.SEND_SMS, Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.CAMERA)
        open(DestinationType.WEBHOOK)
        node("webhook_url").performTextInput("https://127.0.0.1:${webhook.address.port}/hook")
        node("preset_SLACK").performClick()
        node("webhook_headers").performTextInput("X-Key: header-secret")
        sendTestAndSave("127.0.0.1:${webhook.address.port}")
        assertTrue(hooks.single(), hooks.single().contains("This is a test message"))

        open(DestinationType.EMAIL_TREI)
        node("trei_email_address").performTextInput(" me@example.com ")
        node("trei_email_send").performClick()
        compose.waitUntil(10_000) { shown("trei_email_code") }
        node("trei_email_code").performTextInput("000000")
        node("trei_email_verify").performClick()
        compose.waitUntil(10_000) { shown("setup_problem") }
        assertEquals("The code is wrong. Check it.", text("setup_problem"))
        node("trei_email_code").performTextClearance()
        node("trei_email_code").performTextInput(server.verificationCode("me@example.com")!!)
        node("trei_email_verify").performClick()
        compose.waitUntil(10_000) { shown("trei_email_verified") }
        sendTestAndSave("me@example.com")

        val receiver = PairRepositoryImpl(Room.inMemoryDatabaseBuilder(app, AppDatabase::class.java).build().pairedDeviceDao(), SecretStore("pair.receiver"), receiverApi, { "Work phone" })
        val invite = (runBlocking { receiver.startPairing() } as Ok).value
        open(DestinationType.PAIRED_DEVICE)
        node("pair_scan").performClick()
        val scan = shadowOf(compose.activity).nextStartedActivityForResult
        shadowOf(compose.activity).receiveResult(scan.intent, Activity.RESULT_OK, Intent().putExtra(Intents.Scan.RESULT, "SMSFWD:${invite.pairId}:${invite.receiverFingerprint}"))
        node("pair_connect").performClick()
        compose.waitUntil(10_000) { shown("pair_safety_number") }
        val pending = (runBlocking { receiver.checkPairStatus(invite.pairId) } as Ok).value!!
        assertEquals(pending.safetyNumber, text("pair_safety_number"))
        node("pair_numbers_match").performClick()
        compose.waitUntil(10_000) { shown("pair_added") }
        runBlocking { receiver.confirmPair(pending.pairId) }
        sendTestAndSave("Work phone")

        compose.onNodeWithTag("rule_editor").performScrollToNode(hasTestTag("rule_name"))
        compose.onNodeWithTag("rule_name").performTextClearance()
        compose.onNodeWithTag("rule_name").performTextInput("Everything")
        compose.onNodeWithTag("rule_editor").performScrollToNode(hasTestTag("save_rule"))
        compose.onNodeWithTag("save_rule").performClick()
        compose.onNodeWithTag("scam_warning_agree").performClick()
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Everything").fetchSemanticsNodes().isNotEmpty() }
        // The secrets are stored through SecretStore: the stored row holds no webhook header.
        assertFalse(runBlocking { AppContainer.get(app).database.ruleDao().loadAll() }.single().destinations.contains("header-secret"))

        receiveSms("+15551234567", "Your invoice is ready")
        val intent = waitFor { shadowOf(app).nextStartedService?.takeIf { it.action == "dev.trei.priviria.DELIVER" } }
        Robolectric.buildService(ForwardingService::class.java, intent).create().startCommand(0, 1)
        compose.waitUntil(10_000) { hooks.size == 2 && server.relayed().size == 4 }
        assertTrue(hooks.last(), hooks.last().contains("Your invoice is ready"))
        assertEquals(mapOf("email" to 2, "pair" to 2), server.relayed().groupingBy { it.channel }.eachCount())
        assertTrue(server.relayed().last { it.channel == "email" }.text.contains("Your invoice is ready"))
    }

    /** A typed code claims the pairing; numbers that differ drop the claim on the server. */
    @Test fun pairedDeviceClaimIsDroppedWhenTheNumbersDiffer() {
        val receiver = PairRepositoryImpl(Room.inMemoryDatabaseBuilder(app, AppDatabase::class.java).build().pairedDeviceDao(), SecretStore("pair.receiver"), receiverApi, { "Work phone" })
        val invite = (runBlocking { receiver.startPairing() } as Ok).value
        open(DestinationType.PAIRED_DEVICE)
        node("pair_code").performTextInput(invite.pairId.lowercase().chunked(4).joinToString("-"))
        node("pair_connect").performClick()
        compose.waitUntil(10_000) { shown("pair_safety_number") }
        node("pair_numbers_differ").performClick()
        compose.waitUntil(10_000) { runBlocking { receiverApi.send(receiverApi.buildRequest("pair/status", invite.pairId), PairStatus.serializer(), true) } is Failure }
        assertFalse(shown("pair_safety_number") || shown("pair_added"))
    }

    @Test fun ownBotTellsARefusedTokenAndFindsTheChatThatWroteToIt() {
        bot.addToken(TOKEN, "MyForwardBot")
        open(DestinationType.TELEGRAM_OWN_BOT)
        // A gateway in the bot server's place answers with an HTML page: the check tells of the network.
        bot.stop()
        val gateway = HttpServer.create(InetSocketAddress("127.0.0.1", bot.port()), 0)
        gateway.createContext("/") { it.sendResponseHeaders(502, 0); it.responseBody.use { body -> body.write("<html>Bad Gateway</html>".toByteArray()) } }
        gateway.start()
        node("own_bot_token").performTextInput(TOKEN)
        node("own_bot_check").performClick()
        compose.waitUntil(10_000) { shown("setup_problem") }
        assertEquals("No connection to the server. Check the network, then retry.", text("setup_problem"))
        gateway.stop(0)
        bot.start()
        node("own_bot_token").performTextClearance()
        node("own_bot_token").performTextInput("999:not-a-token")
        node("own_bot_check").performClick()
        compose.waitUntil(10_000) { text("setup_problem") == "This bot token is not valid." }
        node("own_bot_token").performTextClearance()
        node("own_bot_token").performTextInput(TOKEN)
        node("own_bot_check").performClick()
        compose.waitUntil(10_000) { shown("own_bot_connected") }
        assertEquals("Connected to MyForwardBot", text("own_bot_connected"))
        // No one wrote to the bot yet; then the user does.
        node("own_bot_find_chat").performClick()
        compose.waitUntil(10_000) { shown("setup_problem") }
        bot.userMessage(TOKEN, 4242, "Ann")
        node("own_bot_find_chat").performClick()
        compose.waitUntil(10_000) { !shown("setup_problem") }
        sendTestAndSave("Telegram 4242")
        assertEquals(listOf("From: PriviRia\nThis is a test message. Forwarding works."), bot.received(TOKEN, "4242"))
    }

    @Test fun telegramRelayOpensTheBotLinkAndPollsUntilTheChatIsLinked() {
        open(DestinationType.TELEGRAM_TREI)
        node("trei_telegram_open").performClick()
        compose.waitUntil(10_000) { shown("trei_telegram_waiting") }
        val link = waitFor { shadowOf(compose.activity).nextStartedActivity }.data!!
        assertEquals("t.me", link.host)
        server.linkTelegram(link.getQueryParameter("start")!!, "Family")
        compose.waitUntil(10_000) { shown("trei_telegram_linked") }
        assertEquals("Connected to Family", text("trei_telegram_linked"))
        sendTestAndSave("Telegram Family")
        assertEquals("Family", server.relayed().single { it.channel == "telegram" }.to)
    }

    /** STARTTLS is required once chosen: a server without it gets nothing; SSL/TLS (the Gmail preset's) reaches the server over TLS. */
    @Test fun smtpSendsOnlyWithTheSecurityChosen() {
        val mail = GreenMail(ServerSetupTest.SMTP.dynamicPort()).apply { start() }
        val smtps = tlsFront(mail.smtp.port)
        try {
            mail.setUser("phone@example.com", "phone@example.com", "secret")
            // The mail client takes the JVM's default TLS context, which an earlier test may have made: one that trusts this server.
            SSLContext.setDefault(SSLContext.getInstance("TLS").apply { init(null, TrustManagerFactory.getInstance("PKIX").apply { init(trusted) }.trustManagers, null) })
            open(DestinationType.EMAIL_SMTP)
            node("smtp_gmail").performClick()
            node("smtp_host").assertTextContains("smtp.gmail.com")
            node("smtp_port").assertTextContains("465")
            node("smtp_host").performTextClearance()
            node("smtp_host").performTextInput("127.0.0.1")
            node("smtp_port").performTextClearance()
            node("smtp_port").performTextInput(mail.smtp.port.toString())
            node("smtp_username").performTextInput("phone@example.com")
            node("smtp_password").performTextInput("secret")
            node("smtp_to").performTextInput("me@example.com")
            node("security_STARTTLS").performClick()
            node("send_test").performClick()
            compose.waitUntil(30_000) { shown("test_result") }
            assertEquals("Send error" to true, text("test_result") to mail.receivedMessages.isEmpty())
            node("security_SSL_TLS").performClick()
            node("smtp_port").performTextClearance()
            node("smtp_port").performTextInput(smtps.localPort.toString())
            sendTestAndSave("me@example.com")
            assertEquals("me@example.com", mail.receivedMessages.single().allRecipients.single().toString())
        } finally {
            smtps.close()
            mail.stop()
        }
    }

    private fun receiveSms(sender: String, body: String) = dev.trei.priviria.receiveSms(app, sender, body)

    private fun <T : Any> waitFor(what: () -> T?): T {
        var found: T? = null
        compose.waitUntil(10_000) { what().also { found = it } != null }
        return found!!
    }

    /** SMTP over TLS in front of GreenMail's plain SMTP (GreenMail's own SMTPS sets cipher suites that Robolectric's Conscrypt refuses). */
    private fun tlsFront(port: Int): ServerSocket {
        val front = ssl.serverSocketFactory.createServerSocket(0, 10, InetAddress.getByName("127.0.0.1"))
        fun pipe(from: InputStream, to: OutputStream) = thread(isDaemon = true) { runCatching { from.copyTo(to) } }
        thread(isDaemon = true) {
            while (!front.isClosed) {
                val client = runCatching { front.accept() }.getOrNull() ?: break
                val mail = Socket("127.0.0.1", port)
                pipe(client.getInputStream(), mail.getOutputStream())
                pipe(mail.getInputStream(), client.getOutputStream())
            }
        }
        return front
    }

    /** The receiving phone's server identity: its own registration, as its receive screen makes it. */
    private val receiverApi by lazy {
        val prefs = app.getSharedPreferences("receiver", Context.MODE_PRIVATE)
        NetworkClient(OkHttpClient(), object : CredentialStore {
            override val prefs get() = prefs
            override fun getCredentials() = prefs.getString("id", null)?.let { Credentials(it, prefs.getString("secret", null)!!) }
            override fun commit(credentials: Credentials) { prefs.edit().putString("id", credentials.deviceId).putString("secret", credentials.secret).commit() }
        }, { RegistrationInfo(fcmToken = null) }, { _, _ -> })
    }

    /** A local HTTPS server (webhook URLs must be https) that keeps what it receives. */
    private fun httpsServer(): HttpsServer {
        LocalTls().also { trusted = it.trusted; ssl = it.server }
        return HttpsServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            httpsConfigurator = HttpsConfigurator(ssl)
            createContext("/hook") { exchange ->
                hooks.add(exchange.requestBody.readBytes().toString(Charsets.UTF_8))
                exchange.sendResponseHeaders(200, -1)
                exchange.close()
            }
            start()
        }
    }
}
