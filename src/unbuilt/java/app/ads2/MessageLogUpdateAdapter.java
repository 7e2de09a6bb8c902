package app.ads2;

import dev.trei.priviria.domain.SourceType;

/**
 * Rewrites every column of a message_log row, matched by its id.
 */
public final class MessageLogUpdateAdapter extends z1.j_2 {
	public final AdCallbackHolder database;

	public MessageLogUpdateAdapter(AdCallbackHolder o, z1.s_2 n) {
        this.database = o;
        super(n, 0);
    }

	@Override
	public final String c() {
        return "UPDATE OR ABORT `message_log` SET `id` = ?,`timestampMillis` = ?,`sender` = ?,`body` = ?,`isSensitive` = ?,`source` = ?,`simSlot` = ?,`title` = ?,`app` = ?,`status` = ?,`reason` = ?,`ruleId` = ?,`destinationId` = ?,`destinationType` = ?,`destinationLabel` = ?,`text` = ?,`attempts` = ?,`lastError` = ?,`updatedAtMillis` = ?,`sentAtMillis` = ? WHERE `id` = ?";
    }

	@Override
	public final void e(E1.i_2 statement, Object object) {
		MessageLogEntry messageLogEntry = (MessageLogEntry) object;
		// The id fills both the SET id parameter (1) and the WHERE parameter (21), so the row
		// keeps its key. No row matches if the id is not stored.
		long l = messageLogEntry.id;
		statement.E(1, l);
		statement.E(2, messageLogEntry.timestampMillis);
		statement.m(3, messageLogEntry.sender);
		statement.m(4, messageLogEntry.body);
		statement.E(5, (long) (messageLogEntry.isSensitive ? 1 : 0));
		SourceType source = messageLogEntry.source;
		// Uses the same string conversions as the insert, so rows read back the same way either
		// way.
		statement.m(6, AdCallbackHolder.sourceTypeToString(this.database, source));
		Integer simSlot = messageLogEntry.simSlot;
		if (simSlot == null) {
			statement.t(7);
		} else {
			statement.E(7, simSlot.intValue());
		}
		String title = messageLogEntry.title;
		if (title == null) {
			statement.t(8);
		} else {
			statement.m(8, title);
		}
		String app = messageLogEntry.app;
		if (app == null) {
			statement.t(9);
		} else {
			statement.m(9, app);
		}
		statement.m(10, AdCallbackHolder.logStatusToString(messageLogEntry.status));
		String reason = messageLogEntry.reason;
		if (reason == null) {
			statement.t(11);
		} else {
			statement.m(11, reason);
		}
		Long ruleId = messageLogEntry.ruleId;
		if (ruleId == null) {
			statement.t(12);
		} else {
			statement.E(12, ruleId);
		}
		String destinationId = messageLogEntry.destinationId;
		if (destinationId == null) {
			statement.t(13);
		} else {
			statement.m(13, destinationId);
		}
		String destinationType = messageLogEntry.destinationType;
		if (destinationType == null) {
			statement.t(14);
		} else {
			statement.m(14, destinationType);
		}
		statement.m(15, messageLogEntry.destinationLabel);
		String text = messageLogEntry.text;
		if (text == null) {
			statement.t(16);
		} else {
			statement.m(16, text);
		}
		statement.E(17, messageLogEntry.attempts);
		String lastError = messageLogEntry.lastError;
		if (lastError == null) {
			statement.t(18);
		} else {
			statement.m(18, lastError);
		}
		statement.E(19, messageLogEntry.updatedAtMillis);
		Long sentAtMillis = messageLogEntry.sentAtMillis;
		if (sentAtMillis == null) {
			statement.t(20);
		} else {
			statement.E(20, sentAtMillis);
		}
		// Parameter 21 is the WHERE id. Dropping this binding leaves it unset, and the update then
		// touches no row.
		statement.E(21, l);
	}
}
