package app.ads2;

import android.database.Cursor;

import dev.trei.priviria.domain.LogStatus;
import dev.trei.priviria.domain.SourceType;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Runs one read against the message_log table, picked by kind: 0 and 1 return every row as a list,
 * 2 returns one count, any other value returns the first row or null.
 */
public final class MessageLogReader implements Callable {
	public final int kind;
	public final AdCallbackHolder database;
	public final z1.t_2 query;

	/**
	 * Takes the database holder, a query and a kind that chooses what call() returns. The same
	 * instance always runs the same branch.
	 */
	public MessageLogReader(AdCallbackHolder o, z1.t_2 n2, int n) {
        this.kind = n;
        this.database = o;
        this.query = n2;
    }

	@Override
	public final Object call() {
		// All branches close the cursor in finally, so an exception while mapping a row never
		// leaves it open. Only kind 0 leaves the query open afterwards.
		switch (this.kind) {
			// Kind 0 does not release the query after reading, so the same instance can run call()
			// again. The query is released in finalize() instead.
			case 0: {
				AdCallbackHolder database = this.database;
				Cursor cursor = z3.b_2.D((z1.s_2) database.owner, this.query);
				ArrayList list;
				try {
					// Column indexes are looked up by name once, before the loop, so a change in
					// the select's column order does not shift the fields.
					int idIndex = r5.g_2.s(cursor, "id");
					int timestampIndex = r5.g_2.s(cursor, "timestampMillis");
					int senderIndex = r5.g_2.s(cursor, "sender");
					int bodyIndex = r5.g_2.s(cursor, "body");
					int sensitiveIndex = r5.g_2.s(cursor, "isSensitive");
					int sourceIndex = r5.g_2.s(cursor, "source");
					int simSlotIndex = r5.g_2.s(cursor, "simSlot");
					int titleIndex = r5.g_2.s(cursor, "title");
					int appIndex = r5.g_2.s(cursor, "app");
					int statusIndex = r5.g_2.s(cursor, "status");
					int reasonIndex = r5.g_2.s(cursor, "reason");
					int ruleIdIndex = r5.g_2.s(cursor, "ruleId");
					int destinationIdIndex = r5.g_2.s(cursor, "destinationId");
					int destinationTypeIndex = r5.g_2.s(cursor, "destinationType");
					int destinationLabelIndex = r5.g_2.s(cursor, "destinationLabel");
					int textIndex = r5.g_2.s(cursor, "text");
					int attemptsIndex = r5.g_2.s(cursor, "attempts");
					int lastErrorIndex = r5.g_2.s(cursor, "lastError");
					int updatedAtIndex = r5.g_2.s(cursor, "updatedAtMillis");
					int sentAtIndex = r5.g_2.s(cursor, "sentAtMillis");
					// The list is sized from the row count up front. With no rows it stays empty
					// and is returned, never null.
					list = new ArrayList<>(cursor.getCount());
					while (cursor.moveToNext()) {
						long id = cursor.getLong(idIndex);
						long timestampMillis = cursor.getLong(timestampIndex);
						String sender = cursor.getString(senderIndex);
						String body = cursor.getString(bodyIndex);
						// isSensitive is stored as an integer. Any nonzero value reads as true.
						boolean isSensitive = cursor.getInt(sensitiveIndex) != 0;
						// source and status go back through the holder's own parsers, which must
						// accept every string the writer adapters store.
						SourceType source = AdCallbackHolder.parseSourceType(database, cursor.getString(sourceIndex));
						// Columns that may hold NULL are checked with isNull first. Without the
						// check, getInt or getLong would turn NULL into 0, and an absent slot or
						// rule id could not be told from a real zero.
						Integer simSlot = cursor.isNull(simSlotIndex) ? null : Integer.valueOf(cursor.getInt(simSlotIndex));
						String title = cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex);
						String app = cursor.isNull(appIndex) ? null : cursor.getString(appIndex);
						LogStatus status = AdCallbackHolder.parseLogStatus(database, cursor.getString(statusIndex));
						String reason = cursor.isNull(reasonIndex) ? null : cursor.getString(reasonIndex);
						Long ruleId = cursor.isNull(ruleIdIndex) ? null : Long.valueOf(cursor.getLong(ruleIdIndex));
						String destinationId = cursor.isNull(destinationIdIndex) ? null : cursor.getString(destinationIdIndex);
						String destinationType = cursor.isNull(destinationTypeIndex) ? null : cursor.getString(destinationTypeIndex);
						// destinationLabel, sender and body are read with no null check. They are
						// written as non-null values.
						String destinationLabel = cursor.getString(destinationLabelIndex);
						String text = cursor.isNull(textIndex) ? null : cursor.getString(textIndex);
						int attempts = cursor.getInt(attemptsIndex);
						String lastError = cursor.isNull(lastErrorIndex) ? null : cursor.getString(lastErrorIndex);
						long updatedAtMillis = cursor.getLong(updatedAtIndex);
						Long sentAtMillis = cursor.isNull(sentAtIndex) ? null : Long.valueOf(cursor.getLong(sentAtIndex));
						list.add(new MessageLogEntry(id, timestampMillis, sender, body, isSensitive, source, simSlot, title, app, status, reason, ruleId, destinationId, destinationType, destinationLabel, text, attempts, lastError, updatedAtMillis, sentAtMillis));
					}
				} finally {
					cursor.close();
				}
				return list;
			}
			// Kind 1 maps rows the same way as kind 0, but releases the query in finally, so this
			// instance can run only once.
			case 1: {
				AdCallbackHolder database = this.database;
				z1.s_2 owner = (z1.s_2) database.owner;
				z1.t_2 query = this.query;
				Cursor cursor = z3.b_2.D(owner, query);
				ArrayList list;
				try {
					int idIndex = r5.g_2.s(cursor, "id");
					int timestampIndex = r5.g_2.s(cursor, "timestampMillis");
					int senderIndex = r5.g_2.s(cursor, "sender");
					int bodyIndex = r5.g_2.s(cursor, "body");
					int sensitiveIndex = r5.g_2.s(cursor, "isSensitive");
					int sourceIndex = r5.g_2.s(cursor, "source");
					int simSlotIndex = r5.g_2.s(cursor, "simSlot");
					int titleIndex = r5.g_2.s(cursor, "title");
					int appIndex = r5.g_2.s(cursor, "app");
					int statusIndex = r5.g_2.s(cursor, "status");
					int reasonIndex = r5.g_2.s(cursor, "reason");
					int ruleIdIndex = r5.g_2.s(cursor, "ruleId");
					int destinationIdIndex = r5.g_2.s(cursor, "destinationId");
					int destinationTypeIndex = r5.g_2.s(cursor, "destinationType");
					int destinationLabelIndex = r5.g_2.s(cursor, "destinationLabel");
					int textIndex = r5.g_2.s(cursor, "text");
					int attemptsIndex = r5.g_2.s(cursor, "attempts");
					int lastErrorIndex = r5.g_2.s(cursor, "lastError");
					int updatedAtIndex = r5.g_2.s(cursor, "updatedAtMillis");
					int sentAtIndex = r5.g_2.s(cursor, "sentAtMillis");
					list = new ArrayList<>(cursor.getCount());
					while (cursor.moveToNext()) {
						long id = cursor.getLong(idIndex);
						long timestampMillis = cursor.getLong(timestampIndex);
						String sender = cursor.getString(senderIndex);
						String body = cursor.getString(bodyIndex);
						boolean isSensitive = cursor.getInt(sensitiveIndex) != 0;
						SourceType source = AdCallbackHolder.parseSourceType(database, cursor.getString(sourceIndex));
						Integer simSlot = cursor.isNull(simSlotIndex) ? null : Integer.valueOf(cursor.getInt(simSlotIndex));
						String title = cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex);
						String app = cursor.isNull(appIndex) ? null : cursor.getString(appIndex);
						LogStatus status = AdCallbackHolder.parseLogStatus(database, cursor.getString(statusIndex));
						String reason = cursor.isNull(reasonIndex) ? null : cursor.getString(reasonIndex);
						Long ruleId = cursor.isNull(ruleIdIndex) ? null : Long.valueOf(cursor.getLong(ruleIdIndex));
						String destinationId = cursor.isNull(destinationIdIndex) ? null : cursor.getString(destinationIdIndex);
						String destinationType = cursor.isNull(destinationTypeIndex) ? null : cursor.getString(destinationTypeIndex);
						String destinationLabel = cursor.getString(destinationLabelIndex);
						String text = cursor.isNull(textIndex) ? null : cursor.getString(textIndex);
						int attempts = cursor.getInt(attemptsIndex);
						String lastError = cursor.isNull(lastErrorIndex) ? null : cursor.getString(lastErrorIndex);
						long updatedAtMillis = cursor.getLong(updatedAtIndex);
						Long sentAtMillis = cursor.isNull(sentAtIndex) ? null : Long.valueOf(cursor.getLong(sentAtIndex));
						list.add(new MessageLogEntry(id, timestampMillis, sender, body, isSensitive, source, simSlot, title, app, status, reason, ruleId, destinationId, destinationType, destinationLabel, text, attempts, lastError, updatedAtMillis, sentAtMillis));
					}
				} finally {
					cursor.close();
					// The query is released after the cursor is closed, because the cursor was
					// opened from it.
					query.c();
				}
				return list;
			}
			// Reads column 0 of the first row as a count. An empty result gives 0 instead of null.
			case 2: {
				z1.s_2 owner = (z1.s_2) this.database.owner;
				z1.t_2 query = this.query;
				Cursor cursor = z3.b_2.D(owner, query);
				try {
					return cursor.moveToFirst() ? Integer.valueOf(cursor.getInt(0)) : Integer.valueOf(0);
				} finally {
					cursor.close();
					query.c();
				}
			}
			// Every kind not listed above reads at most one row. An empty result returns null.
			default: {
				AdCallbackHolder database = this.database;
				z1.s_2 owner = (z1.s_2) database.owner;
				z1.t_2 query = this.query;
				Cursor cursor = z3.b_2.D(owner, query);
				Object result;
				try {
					int idIndex = r5.g_2.s(cursor, "id");
					int timestampIndex = r5.g_2.s(cursor, "timestampMillis");
					int senderIndex = r5.g_2.s(cursor, "sender");
					int bodyIndex = r5.g_2.s(cursor, "body");
					int sensitiveIndex = r5.g_2.s(cursor, "isSensitive");
					int sourceIndex = r5.g_2.s(cursor, "source");
					int simSlotIndex = r5.g_2.s(cursor, "simSlot");
					int titleIndex = r5.g_2.s(cursor, "title");
					int appIndex = r5.g_2.s(cursor, "app");
					int statusIndex = r5.g_2.s(cursor, "status");
					int reasonIndex = r5.g_2.s(cursor, "reason");
					int ruleIdIndex = r5.g_2.s(cursor, "ruleId");
					int destinationIdIndex = r5.g_2.s(cursor, "destinationId");
					int destinationTypeIndex = r5.g_2.s(cursor, "destinationType");
					int destinationLabelIndex = r5.g_2.s(cursor, "destinationLabel");
					int textIndex = r5.g_2.s(cursor, "text");
					int attemptsIndex = r5.g_2.s(cursor, "attempts");
					int lastErrorIndex = r5.g_2.s(cursor, "lastError");
					int updatedAtIndex = r5.g_2.s(cursor, "updatedAtMillis");
					int sentAtIndex = r5.g_2.s(cursor, "sentAtMillis");
					boolean hasRow = cursor.moveToFirst();
					// sentAtMillis starts as null and is set only when the column is not NULL. Its
					// value then goes into the entry.
					Long sentAtMillis = null;
					result = null;
					if (hasRow) {
						long id = cursor.getLong(idIndex);
						long timestampMillis = cursor.getLong(timestampIndex);
						String sender = cursor.getString(senderIndex);
						String body = cursor.getString(bodyIndex);
						boolean isSensitive = cursor.getInt(sensitiveIndex) != 0;
						SourceType source = AdCallbackHolder.parseSourceType(database, cursor.getString(sourceIndex));
						Integer simSlot = cursor.isNull(simSlotIndex) ? null : Integer.valueOf(cursor.getInt(simSlotIndex));
						String title = cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex);
						String app = cursor.isNull(appIndex) ? null : cursor.getString(appIndex);
						LogStatus status = AdCallbackHolder.parseLogStatus(database, cursor.getString(statusIndex));
						String reason = cursor.isNull(reasonIndex) ? null : cursor.getString(reasonIndex);
						Long ruleId = cursor.isNull(ruleIdIndex) ? null : Long.valueOf(cursor.getLong(ruleIdIndex));
						String destinationId = cursor.isNull(destinationIdIndex) ? null : cursor.getString(destinationIdIndex);
						String destinationType = cursor.isNull(destinationTypeIndex) ? null : cursor.getString(destinationTypeIndex);
						String destinationLabel = cursor.getString(destinationLabelIndex);
						String text = cursor.isNull(textIndex) ? null : cursor.getString(textIndex);
						int attempts = cursor.getInt(attemptsIndex);
						String lastError = cursor.isNull(lastErrorIndex) ? null : cursor.getString(lastErrorIndex);
						long updatedAtMillis = cursor.getLong(updatedAtIndex);
						if (!cursor.isNull(sentAtIndex)) {
							sentAtMillis = cursor.getLong(sentAtIndex);
						}
						result = new MessageLogEntry(id, timestampMillis, sender, body, isSensitive, source, simSlot, title, app, status, reason, ruleId, destinationId, destinationType, destinationLabel, text, attempts, lastError, updatedAtMillis, sentAtMillis);
					}
				} finally {
					cursor.close();
					query.c();
				}
				return result;
			}
		}
	}

	@Override
	public void finalize() throws Throwable {
		// Only kind 0 keeps its query open after call(), so only that kind releases it here.
		switch (this.kind) {
			case 0: {
				this.query.c();
				return;
			}
			default: {
				super.finalize();
				return;
			}
		}
	}
}
