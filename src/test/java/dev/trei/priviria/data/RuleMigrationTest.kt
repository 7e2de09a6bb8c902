package dev.trei.priviria.data

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.ads2.RuleMigration
import app.network.SecretStore
import app.rules.ForwardingRuleRepository
import dev.trei.priviria.domain.Destination
import dev.trei.priviria.domain.LegacyRule
import dev.trei.priviria.domain.LogStatus
import dev.trei.priviria.domain.OtpMode
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class RuleMigrationTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    /** A version-1 file: the v1 message_log (data/MessageLogEntry) with one row per outcome. */
    private fun versionOneDatabase(name: String) {
        val db = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath(name).apply { parentFile!!.mkdirs() }, null)
        db.execSQL(
            "CREATE TABLE `message_log` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                "`timestampMillis` INTEGER NOT NULL, `sender` TEXT NOT NULL, `body` TEXT NOT NULL, " +
                "`isSensitive` INTEGER NOT NULL, `outcome` TEXT NOT NULL, `reason` TEXT, " +
                "`destination` TEXT NOT NULL, `deliveryStatus` TEXT NOT NULL, `sentAtMillis` INTEGER)",
        )
        val rows = listOf(
            "1, 10, 'Bank', 'code', 1, 'SKIPPED', 'SENSITIVE', '+1555', 'PENDING', NULL",
            "2, 20, 'Mom', 'hi', 0, 'FORWARDED', NULL, '+1555', 'DELIVERED', 25",
            "3, 30, 'Mom', 'hey', 0, 'FORWARDED', NULL, '+1555', 'PENDING', NULL",
            "4, 40, 'Shop', 'sale', 0, 'FAILED', NULL, '+1555', 'FAILED', NULL",
        )
        rows.forEach { db.execSQL("INSERT INTO message_log VALUES ($it)") }
        db.version = 1
        db.close()
    }

    private fun open(name: String, legacy: LegacyRule?, autoForward: Boolean) =
        Room.databaseBuilder(context, AppDatabase::class.java, name)
            .addMigrations(RuleMigration({ legacy }, autoForward))
            .build()

    /** The rules as the app loads them: through the repository, which decrypts each rule's destinations. */
    private suspend fun rules(db: AppDatabase) =
        ForwardingRuleRepository(db.ruleDao(), SecretStore("priviria.secrets.v1")).loadRules()

    @Test
    fun versionOneOpensAsTwoWithTheLogMappedAndTheLegacyRuleCarriedOver() = runBlocking {
        versionOneDatabase("v1.db")
        val db = open("v1.db", LegacyRule("  +15551234567 ", true, true, true, 42), autoForward = true)

        val log = (1L..4L).map { db.logDao().getMessageById(it)!! }
        assertEquals(listOf(LogStatus.SKIPPED, LogStatus.SENT, LogStatus.FAILED, LogStatus.FAILED), log.map { it.status })
        assertEquals(listOf(null, null, "UNCONFIRMED", "SEND_ERROR"), log.map { it.lastError })
        assertEquals(listOf("SENSITIVE", null, null, null), log.map { it.reason })
        assertEquals(listOf(0, 1, 1, 1), log.map { it.attempts })
        assertEquals(25L, log[1].updatedAtMillis)

        val rule = rules(db).single()
        assertEquals(1L, rule.id)
        assertEquals("+15551234567", (rule.destinations.single() as Destination.Sms).number)
        assertTrue(rule.enabled)
        assertFalse(rule.needsDestination)
        assertEquals(OtpMode.ALLOW, rule.filters.otpMode)
        assertEquals(42L, rule.updatedAtMillis)
        db.close()
    }

    @Test
    fun withoutSmsTheLegacyRuleIsKeptDisabledAndWithoutLegacyRuleNoneIsSeeded() = runBlocking {
        versionOneDatabase("nosms.db")
        val noSms = open("nosms.db", LegacyRule("+15551234567", true, true, false, 42), autoForward = false)
        val rule = rules(noSms).single()
        assertEquals(emptyList<Destination>(), rule.destinations)
        assertFalse(rule.enabled)
        assertTrue(rule.needsDestination)
        assertEquals(OtpMode.BLOCK, rule.filters.otpMode)
        noSms.close()

        versionOneDatabase("fresh.db")
        val fresh = open("fresh.db", null, autoForward = true)
        assertEquals(0, fresh.ruleDao().loadAll().size)
        assertEquals(4, fresh.logDao().searchLog(null, "").first().size)
        fresh.close()
    }
}
