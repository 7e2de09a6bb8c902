package dev.trei.priviria.net

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import api.ApiError
import api.Failure
import api.Ok
import api.RegistrationInfo
import api.RemoteConfigStore
import app.common.EncryptedPreferences
import app.delivery2.AppContainer
import app.delivery2.ForwardingManager
import app.network.SecretStore
import dev.trei.priviria.data.AppDatabase
import keystore.StandInKeyStoreProvider
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import stubs.server.AppServer

@RunWith(AndroidJUnit4::class)
class NetworkClientTest {
    private val server = AppServer(0).start()
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val reported = ArrayList<Pair<String, ApiError>>()
    private val store = run {
        StandInKeyStoreProvider.install()
        EncryptedPreferences(context, SecretStore("priviria.secrets.v1", 13))
    }
    private val client = run {
        System.setProperty("priviria.api.url", server.apiBaseUrl())
        NetworkClient(OkHttpClient(), store, { RegistrationInfo(fcmToken = "fcm-1") }, { where, error -> reported += where to error })
    }

    @After
    fun stop() = server.stop()

    @Test
    fun firstCallRegistersAndARevokedSecretRegistersAgainOnce() = runBlocking {
        assertEquals(Ok(Unit), client.ping())
        val first = store.getCredentials()!!
        assertTrue(server.isRegistered(first.deviceId))
        assertNotEquals(first.secret, store.preferences.getString("deviceSecret", null))
        assertEquals("fcm-1", server.fcmToken(first.deviceId))
        server.revokeSecret(first.deviceId)
        assertEquals(Ok(Unit), client.ping())
        val second = store.getCredentials()!!
        assertEquals(first.deviceId, second.deviceId)
        assertNotEquals(first.secret, second.secret)
        assertEquals(listOf(first.deviceId), server.deviceIds())
    }

    @Test
    fun killSwitchOfTheServedConfigHaltsForwarding() = runBlocking {
        server.setKillSwitch(true, "maintenance")
        server.setFreeRules(3)
        AppContainer.instance = null
        AppDatabase.instance = null
        val container = ForwardingManager.getInstance(context)
        assertFalse(container.forwardingHalted())
        assertTrue(ForwardingManager.fetchRemoteConfig(container))
        assertTrue(container.forwardingHalted())
        assertEquals(3, container.entitlements().freeRules)
        // The config is kept for the next start.
        val kept = RemoteConfigStore(context).config.value
        assertEquals("maintenance", kept.activeKillSwitchMessage())
    }

    @Test
    fun relayErrorsCarryTheServersCodeReasonAndResetTime() = runBlocking {
        assertEquals(Ok(Unit), client.ping())
        val wrong = client.confirmEmail("me@example.com", "000000") as Failure
        assertEquals(ApiError("invalid", 400, null, "wrong_code"), wrong.error)
        client.send(client.buildPost("email/verify/start", buildJsonObject { put("email", "me@example.com") }), JsonObject.serializer(), true)
        val recipient = (client.confirmEmail("me@example.com", server.verificationCode("me@example.com")!!) as Ok).value
        val body = buildJsonObject { put("recipientId", recipient); put("text", "hi"); put("clientMessageId", "m1") }
        val receipt = client.post(client.jsonRequest("relay/email", body), RelayReceipt.serializer(), idempotent = true) as Ok
        assertEquals(49, receipt.value.remainingToday)
        server.setConfig("limits.freeRelayPerDay", JsonPrimitive(1))
        val over = client.post(client.jsonRequest("relay/email", JsonObject(body + ("clientMessageId" to JsonPrimitive("m2")))), RelayReceipt.serializer(), idempotent = true) as Failure
        assertEquals("quota_exceeded", over.error.code)
        assertEquals(429, over.error.httpStatus)
        assertEquals((System.currentTimeMillis() / 86_400_000 + 1) * 86_400_000, over.error.resetAtMillis)
        assertEquals(1, server.relayed().size)
        assertTrue(reported.isEmpty())
    }
}
