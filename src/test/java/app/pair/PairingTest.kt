package app.pair

import android.content.Context
import android.provider.Settings
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import api.ApiError
import api.Credentials
import api.Failure
import api.Ok
import api.RegistrationInfo
import app.delivery2.AppContainer
import app.delivery2.ForwardingManager
import app.delivery2.MessageUtils
import app.network.SecretStore
import androidx.work.Configuration
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import dev.trei.priviria.data.AppDatabase
import dev.trei.priviria.domain.AttemptResolution
import dev.trei.priviria.domain.Destination
import dev.trei.priviria.domain.ForwardingRule
import dev.trei.priviria.domain.IncomingMessage
import dev.trei.priviria.domain.PairedPeer
import dev.trei.priviria.domain.PendingPair
import dev.trei.priviria.domain.SourceType
import dev.trei.priviria.net.NetworkClient
import keystore.StandInKeyStoreProvider
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import storage.CredentialStore
import stubs.server.AppServer

/** Two devices, each with its own database, secrets and server identity, paired through the server replacement. */
@RunWith(AndroidJUnit4::class)
class PairingTest {
    private val server = AppServer(0).start()
    private val context: Context = ApplicationProvider.getApplicationContext()

    private inner class Device(name: String) {
        val db: AppDatabase = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).build()
        private val prefs = context.getSharedPreferences("device-$name", Context.MODE_PRIVATE)
        private val credentials = object : CredentialStore {
            override val prefs get() = this@Device.prefs
            override fun getCredentials() = prefs.getString("id", null)?.let { Credentials(it, prefs.getString("secret", null)!!) }
            override fun commit(credentials: Credentials) {
                prefs.edit().putString("id", credentials.deviceId).putString("secret", credentials.secret).commit()
            }
        }
        val client = NetworkClient(OkHttpClient(), credentials, { RegistrationInfo(fcmToken = null) }, { _, _ -> })
        val pairs = PairRepositoryImpl(db.pairedDeviceDao(), SecretStore("pair.$name"), client, { "$name phone" })
        val id get() = credentials.getCredentials()!!.deviceId
    }

    init {
        StandInKeyStoreProvider.install()
        System.setProperty("priviria.api.url", server.apiBaseUrl())
    }

    private val receiver = Device("receiver")
    private val sender = Device("sender")

    @After
    fun stop() = server.stop()

    /** Receiver shows a code, sender claims it, both compare the same safety number and keep the pair. */
    private fun pair(senderPairs: PairRepositoryImpl): String = runBlocking {
        val session = (receiver.pairs.startPairing() as Ok).value
        assertEquals(Ok(null), receiver.pairs.checkPairStatus(session.pairId))
        // Typed in lower case with a stray space, checked against the fingerprint the QR carries.
        val claimed = (senderPairs.claimPair(session.pairId.lowercase() + " ", session.receiverFingerprint) as Ok).value!!
        val confirmed = (receiver.pairs.checkPairStatus(session.pairId) as Ok).value!!
        assertEquals(PendingPair(claimed.pairId, "receiver phone", claimed.safetyNumber), claimed)
        assertEquals(PendingPair(claimed.pairId, "sender phone", claimed.safetyNumber), confirmed)
        assertEquals(Ok(PairedPeer(claimed.pairId, "receiver phone")), senderPairs.confirmPair(claimed.pairId))
        assertTrue(receiver.pairs.confirmPair(claimed.pairId) is Ok)
        assertTrue(receiver.pairs.hasReceiverPairs())
        assertFalse(senderPairs.hasReceiverPairs())
        claimed.pairId
    }

    @Test
    fun anSmsForwardedByTheSenderReachesTheReceiverDecryptedAndIsAcknowledged() = runBlocking {
        // The sender is the app itself: its container, engine and PairedDeviceDestination.
        WorkManagerTestInitHelper.initializeTestWorkManager(context, Configuration.Builder().setExecutor(SynchronousExecutor()).build())
        Settings.Global.putString(context.contentResolver, Settings.Global.DEVICE_NAME, "sender phone")
        AppContainer.instance = null
        AppDatabase.instance = null
        val app = ForwardingManager.getInstance(context)
        val pairId = pair(app.smsSender)
        app.settingsRepo.save(ForwardingRule(name = "rule", enabled = true, destinations = listOf(Destination.PairedDevice("d1", pairId, "receiver phone"))))
        for (body in listOf("Lunch at noon?", "Running late")) {
            val now = System.currentTimeMillis()
            val id = app.orchestrator.fanOut(IncomingMessage(SourceType.SMS, "+15551234567", body, now), MessageUtils.createTimeInfo(context, now), false).single()
            assertEquals(AttemptResolution.SENT, app.orchestrator.deliverAttempt(id))
        }
        // The second message is altered on its way through the server.
        val (first, second) = server.inbox(receiver.id)
        second.ciphertext = (if (second.ciphertext[0] == 'A') "B" else "A") + second.ciphertext.drop(1)

        assertEquals(Ok(InboxResult(ingested = 1, dead = 1)), receiver.pairs.fetchInbox(10))
        val stored = receiver.db.pairedDeviceDao().inbox().first().single()
        assertEquals(listOf(first.id, pairId, "sender phone", "sms", "+15551234567", "Lunch at noon?"),
            listOf(stored.id, stored.pairId, stored.peerName, stored.kind, stored.sender, stored.body))
        assertEquals(listOf(first.id, second.id), server.ackedIds())
        assertTrue(server.inbox(receiver.id).isEmpty())
    }

    @Test
    fun aWrongCodeOrAnotherReceiversFingerprintIsRefused() = runBlocking {
        val session = (receiver.pairs.startPairing() as Ok).value
        assertEquals(Failure(ApiError("invalid", 400, null, "wrong_code")), sender.pairs.claimPair("ZZZZZZ", null))
        // A code claimed with a fingerprint that is not the receiver's: the claim is rolled back on the server.
        assertEquals(Failure(ApiError("key_mismatch")), sender.pairs.claimPair(session.pairId, "0".repeat(32)))
        assertTrue(receiver.pairs.checkPairStatus(session.pairId) is Failure)
        assertNull(sender.pairs.loadPairKey(session.pairId))
    }
}
