package dev.trei.priviria.data

import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.ads2.InboxMessageEntity
import app.ads2.MessageLogEntry
import app.ads2.PairEntity
import app.network.SecretStore
import app.rules.ForwardingRuleRepository
import dev.trei.priviria.domain.Destination
import dev.trei.priviria.domain.ForwardingRule
import dev.trei.priviria.domain.LogStatus
import dev.trei.priviria.domain.SourceType
import keystore.StandInKeyStoreProvider
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class AppDatabaseTest {
    private lateinit var db: AppDatabase

    @Before
    fun setUp() {
        StandInKeyStoreProvider.install()
        db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext<Context>(), AppDatabase::class.java).build()
    }

    @After
    fun tearDown() = db.close()

    @Test
    fun ruleIsSavedAndLoadedWithItsDestinationsEncryptedAtRest() = runBlocking {
        val secrets = SecretStore("priviria.secrets.v1", 13)
        val repository = ForwardingRuleRepository(db.ruleDao(), secrets)
        val rule = ForwardingRule(
            name = "Bank",
            enabled = true,
            sources = setOf(SourceType.SMS, SourceType.CALL),
            destinations = listOf(
                Destination.Sms(id = "d1", number = "+15551234567"),
                Destination.Webhook(id = "d2", url = "https://hooks.example/in"),
            ),
        )

        val id = repository.save(rule)
        assertEquals(rule.copy(id = id), repository.findRuleById(id))
        val stored = db.ruleDao().findById(id)!!.destinations
        assertFalse(stored.contains("5551234567") || stored.contains("hooks.example"))

        // A stored rule is rewritten under its id, not added again.
        assertEquals(id, repository.save(rule.copy(id = id, name = "Bank 2")))
        assertEquals(listOf("Bank 2"), repository.loadRules().map { it.name })

        // With the key gone the destinations cannot be read: the rule loads flagged, with none.
        secrets.deleteKey()
        val flagged = repository.findRuleById(id)!!
        assertEquals(emptyList<Destination>(), flagged.destinations)
        assertTrue(flagged.needsDestination)
    }

    @Test
    fun logInsertUpdateAndSearchWithEscapedWildcards() = runBlocking {
        val dao = db.logDao()
        val sale = dao.insertMessage(entry("Shop", "50%_off today", LogStatus.SENT, updatedAt = 10))
        dao.insertMessage(entry("Shop", "500 off", LogStatus.SENT, updatedAt = 20))
        val pending = dao.insertMessage(entry("Bank", "code 1234", LogStatus.PENDING, updatedAt = 30))

        assertEquals(listOf(sale), dao.searchLog(null, escaped("50%_off")).first().map { it.id })
        assertEquals(3, dao.searchLog(null, escaped("  ")).first().size)
        assertEquals(listOf("Bank"), dao.searchLog(LogStatus.PENDING, escaped("")).first().map { it.sender })
        assertEquals(listOf(pending), dao.pendingOlderThan(30).map { it.id })
        assertEquals(emptyList<MessageLogEntry>(), dao.pendingOlderThan(29))

        val sent = dao.getMessageById(pending)!!.copy(status = LogStatus.SENT, attempts = 1, sentAtMillis = 40, updatedAtMillis = 40)
        dao.updateMessage(sent)
        assertEquals(sent, dao.getMessageById(pending))
        assertEquals(emptyList<MessageLogEntry>(), dao.searchLog(LogStatus.PENDING, escaped("")).first())
        assertNull(dao.getMessageById(99))
    }

    @Test
    fun pairsAndInboxWrites() = runBlocking {
        val dao = db.pairedDeviceDao()
        val receiver = PairEntity("p1", PairRole.RECEIVER, "Pixel", "pub1", "enc1", 1)
        val sender = PairEntity("p2", PairRole.SENDER, "Tab", "pub2", "enc2", 2)
        dao.insertPair(receiver)
        dao.insertPair(sender)
        dao.insertPair(receiver.copy(peerName = "Pixel 8"))
        assertEquals(1, dao.countReceiverPairs())
        assertEquals(listOf(receiver.copy(peerName = "Pixel 8"), sender), dao.observePairs().first())

        val first = InboxMessageEntity("m1", "p1", "Pixel 8", "SMS", "+1555", null, "hi", 100, 1, null, 1000)
        dao.insertInboxAtomic(first)
        dao.insertInboxAtomic(first.copy(id = "m2", body = "later", receivedAt = 200))
        dao.insertInboxAtomic(first.copy(body = "fetched again", fetchedAtMillis = 2000))
        assertEquals(listOf("later", "hi"), dao.inbox().first().map { it.body })

        dao.deletePairWithOutbox("p2")
        dao.deletePairWithOutbox("p1")
        assertNull(dao.pairById("p1"))
        assertEquals(0, dao.countReceiverPairs())
        assertEquals(emptyList<PairEntity>(), dao.observePairs().first())
    }

    /** The escaping of ui.AppDependencies.searchMessageLog. */
    private fun escaped(query: String) = buildString {
        for (ch in query.trim()) {
            if (ch == '\\' || ch == '%' || ch == '_') append('\\')
            append(ch)
        }
    }

    private fun entry(sender: String, body: String, status: LogStatus, updatedAt: Long) = MessageLogEntry(
        0, updatedAt, sender, body, false, SourceType.SMS, null, null, null, status, null,
        1, "d1", "SMS", "sms:5551234567", body, 0, null, updatedAt, null,
    )
}
