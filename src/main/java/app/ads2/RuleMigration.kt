/*
 * Moves the database from version 1 to 2. It creates the rules, pairs and inbox_messages tables,
 * then rebuilds message_log into its new column layout and maps the old outcome values onto the
 * new status values. Last, it may seed one forwarding rule from the legacy single-number settings.
 * Those settings are read through settingsProvider only when this step reaches the seeding stage.
 * autoForward decides whether the seeded rule gets an SMS destination and is enabled, or is left
 * disabled and flagged as needing a destination.
 */
package app.ads2

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import dev.trei.priviria.domain.Destination
import dev.trei.priviria.domain.DestinationJson
import dev.trei.priviria.domain.ForwardingRule
import dev.trei.priviria.domain.LegacyRule
import dev.trei.priviria.domain.OtpMode
import dev.trei.priviria.domain.RuleFilters
import dev.trei.priviria.domain.SourceType

internal class RuleMigration(
    private val settingsProvider: () -> LegacyRule?,
    private val autoForward: Boolean
) : Migration(1, 2) {
    /**
     * Room runs this inside its migration transaction, so an exception from any statement rolls
     * back all the steps before it.
     */
    override fun migrate(database: SupportSQLiteDatabase) {
        // Column names, types and nullability must match what Room expects for each entity, or
        // Room's schema check fails after the migration. IF NOT EXISTS turns the create into a
        // no-op when the table already exists.
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `rules` (" +
                "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                "`name` TEXT NOT NULL, " +
                "`enabled` INTEGER NOT NULL, " +
                "`priority` INTEGER NOT NULL, " +
                "`sources` TEXT NOT NULL, " +
                "`filters` TEXT NOT NULL, " +
                "`template` TEXT NOT NULL, " +
                "`destinations` TEXT NOT NULL, " +
                "`needsDestination` INTEGER NOT NULL, " +
                "`notifyResults` INTEGER NOT NULL, " +
                "`updatedAtMillis` INTEGER NOT NULL)"
        )
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `pairs` (" +
                "`pairId` TEXT NOT NULL, `role` TEXT NOT NULL, `peerName` TEXT NOT NULL, " +
                "`peerPublicKey` TEXT NOT NULL, `privateKey` TEXT NOT NULL, " +
                "`createdAtMillis` INTEGER NOT NULL, PRIMARY KEY(`pairId`))"
        )
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `inbox_messages` (" +
                "`id` TEXT NOT NULL, `pairId` TEXT NOT NULL, `peerName` TEXT NOT NULL, " +
                "`kind` TEXT NOT NULL, `sender` TEXT NOT NULL, `title` TEXT, `body` TEXT NOT NULL, " +
                "`receivedAt` INTEGER NOT NULL, `simSlot` INTEGER, `app` TEXT, " +
                "`fetchedAtMillis` INTEGER NOT NULL, PRIMARY KEY(`id`))"
        )
        // The name follows Room's index_<table>_<column> pattern, so it matches the @Index on
        // InboxMessageEntity.
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_inbox_messages_receivedAt` ON `inbox_messages` (`receivedAt`)")
        // The full new definition is kept as a string so the same text can create a temporary
        // table under another name.
        val createNew = "CREATE TABLE IF NOT EXISTS `message_log` (" +
            "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
            "`timestampMillis` INTEGER NOT NULL, " +
            "`sender` TEXT NOT NULL, " +
            "`body` TEXT NOT NULL, " +
            "`isSensitive` INTEGER NOT NULL, " +
            "`source` TEXT NOT NULL, " +
            "`simSlot` INTEGER, " +
            "`title` TEXT, " +
            "`app` TEXT, " +
            "`status` TEXT NOT NULL, " +
            "`reason` TEXT, " +
            "`ruleId` INTEGER, " +
            "`destinationId` TEXT, " +
            "`destinationType` TEXT, " +
            "`destinationLabel` TEXT NOT NULL, " +
            "`text` TEXT, " +
            "`attempts` INTEGER NOT NULL, " +
            "`lastError` TEXT, " +
            "`updatedAtMillis` INTEGER NOT NULL, " +
            "`sentAtMillis` INTEGER)"
        // The new layout is built under a temporary name, filled from the old table, and then
        // swapped in, because SQLite's ALTER TABLE cannot make these column changes in place.
        database.execSQL(createNew.replace("`message_log`", "`message_log_v2`"))
        // Every old row becomes an SMS entry and keeps its id. A FORWARDED row with deliveryStatus
        // DELIVERED becomes SENT with 1 attempt and no error. A FORWARDED row with a null
        // deliveryStatus fails every test, so it becomes FAILED with lastError UNCONFIRMED. A
        // SKIPPED row keeps its reason and gets 0 attempts. The old destination goes into
        // destinationLabel, and updatedAtMillis falls back to timestampMillis when sentAtMillis is
        // null. simSlot, title and app are not listed, so they are NULL.
        database.execSQL(
            "INSERT INTO `message_log_v2` (id, timestampMillis, sender, body, isSensitive, source, status, reason,\n" +
                "    ruleId, destinationId, destinationType, destinationLabel, text, attempts, lastError, updatedAtMillis, sentAtMillis)\n" +
                "SELECT id, timestampMillis, sender, body, isSensitive, 'SMS',\n" +
                "    CASE\n" +
                "        WHEN outcome = 'SKIPPED' THEN 'SKIPPED'\n" +
                "        WHEN outcome = 'FORWARDED' AND deliveryStatus IN ('SENT', 'DELIVERED') THEN 'SENT'\n" +
                "        ELSE 'FAILED'\n" +
                "    END,\n" +
                "    CASE WHEN outcome = 'SKIPPED' THEN reason ELSE NULL END,\n" +
                "    NULL, NULL, 'SMS', destination, NULL,\n" +
                "    CASE WHEN outcome = 'SKIPPED' THEN 0 ELSE 1 END,\n" +
                "    CASE\n" +
                "        WHEN outcome = 'SKIPPED' THEN NULL\n" +
                "        WHEN outcome = 'FORWARDED' AND deliveryStatus IN ('SENT', 'DELIVERED') THEN NULL\n" +
                "        WHEN outcome = 'FAILED' OR deliveryStatus = 'FAILED' THEN 'SEND_ERROR'\n" +
                "        ELSE 'UNCONFIRMED'\n" +
                "    END,\n" +
                "    COALESCE(sentAtMillis, timestampMillis), sentAtMillis\n" +
                "FROM `message_log`"
        )
        // The old table must be dropped before the rename, so that the name message_log is free.
        database.execSQL("DROP TABLE `message_log`")
        database.execSQL("ALTER TABLE `message_log_v2` RENAME TO `message_log`")
        // The indexes are created after the rename so they attach to the final table under the
        // names Room expects.
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_message_log_timestampMillis` ON `message_log` (`timestampMillis`)")
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_message_log_status` ON `message_log` (`status`)")

        // Seed the first rule from the legacy single-number settings, if any.
        val legacy = settingsProvider() ?: return
        // A number made only of whitespace counts as empty.
        val number = legacy.destinationNumber.trim()
        // Seeding is skipped only when there is neither a number nor enabled forwarding. An
        // enabled setup with a blank number still seeds a disabled rule that needs a destination.
        if (number.isEmpty() && !legacy.enabled) return
        val hasNumber = number.isNotEmpty()
        // Sensitive messages are allowed only if they were allowed and the risk was also
        // acknowledged; otherwise the filters block OTPs.
        val allowSensitive = legacy.allowSensitive && legacy.sensitiveAcknowledged
        // For example, with a non-blank number, autoForward true and legacy enabled, the rule is
        // enabled with one SMS destination. With autoForward false, the rule has no destinations,
        // stays disabled and has needsDestination set.
        val rule = ForwardingRule(
            id = 1,
            name = "",
            priority = 0,
            sources = setOf(SourceType.SMS),
            destinations = if (hasNumber && autoForward) listOf(Destination.Sms(id = Destination.generateRandomId(), number = number)) else emptyList(),
            filters = RuleFilters(
                otpMode = if (allowSensitive) OtpMode.ALLOW else OtpMode.BLOCK,
                otpRiskAcknowledged = allowSensitive
            ),
            template = "From: {sender}\n{body}",
            enabled = hasNumber && autoForward && legacy.enabled,
            needsDestination = !hasNumber || !autoForward,
            notifyResults = false,
            updatedAtMillis = legacy.updatedAtMillis
        )
        // The set is turned into a list because the stored form uses a list serializer, and the
        // result goes into a JSON text column.
        val sources = DestinationJson.json.encodeToString(DestinationJson.sourceTypeListSerializer, rule.sources.toList())
        val filters = DestinationJson.json.encodeToString(RuleFilters.serializer(), rule.filters)
        val destinations = DestinationJson.encodeDestinations(rule.destinations)
        val values = ContentValues()
        // An id of 0 lets the database assign one.
        if (rule.id != 0L) {
            // The seeded rule's id is fixed at 1, so this branch always runs here.
            values.put("id", rule.id)
        }
        values.put("name", rule.name)
        // Booleans are written as 1 or 0 to fit the INTEGER NOT NULL columns of the rules table.
        values.put("enabled", if (rule.enabled) 1 else 0)
        values.put("priority", rule.priority)
        values.put("sources", sources)
        values.put("filters", filters)
        values.put("template", rule.template)
        values.put("destinations", destinations)
        values.put("needsDestination", if (rule.needsDestination) 1 else 0)
        values.put("notifyResults", if (rule.notifyResults) 1 else 0)
        values.put("updatedAtMillis", rule.updatedAtMillis)
        database.insert("rules", SQLiteDatabase.CONFLICT_ABORT, values)
    }
}
