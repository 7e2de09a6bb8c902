package app.ads2;

import dev.trei.priviria.data.PairRole;
import dev.trei.priviria.domain.SourceType;

/**
 * Insert adapter with two modes chosen by mode: 0 writes a message_log row, any other value writes
 * a pairs row.
 */
public final class LogPairInsertAdapter extends z1.j_2 {
	public final int mode;
	public final Object owner;

	public LogPairInsertAdapter(Object object, z1.s_2 n, int n2) {
        super(n, 1);
        this.mode = n2;
        this.owner = object;
    }

	@Override
	public final String c() {
        switch (this.mode) {
            case 0: {
                // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns a new rowid. An entry
                // built with id 0 gets a fresh key. The ? positions here must match the bind
                // indexes in e().
                return "INSERT OR ABORT INTO `message_log` (`id`,`timestampMillis`,`sender`,`body`,`isSensitive`,`source`,`simSlot`,`title`,`app`,`status`,`reason`,`ruleId`,`destinationId`,`destinationType`,`destinationLabel`,`text`,`attempts`,`lastError`,`updatedAtMillis`,`sentAtMillis`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
        }
        // For pairs, REPLACE means a row with an existing key is overwritten rather than making
        // the insert fail.
        return "INSERT OR REPLACE INTO `pairs` (`pairId`,`role`,`peerName`,`peerPublicKey`,`privateKey`,`createdAtMillis`) VALUES (?,?,?,?,?,?)";
    }

	@Override
	public final void e(E1.i_2 statement, Object object) {
		switch (this.mode) {
			case 0: {
				MessageLogEntry messageLogEntry = (MessageLogEntry) object;
				statement.E(1, messageLogEntry.id);
				statement.E(2, messageLogEntry.timestampMillis);
				statement.m(3, messageLogEntry.sender);
				statement.m(4, messageLogEntry.body);
				statement.E(5, (long) (messageLogEntry.isSensitive ? 1 : 0));
				SourceType source = messageLogEntry.source;
				statement.m(6, AdCallbackHolder.sourceTypeToString((AdCallbackHolder) this.owner, source));
				Integer simSlot = messageLogEntry.simSlot;
				// Nullable fields bind SQL NULL instead of a value, so the reader's isNull checks
				// see them as absent.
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
				return;
			}
			default: {
				PairEntity pairEntity = (PairEntity) object;
				statement.m(1, pairEntity.pairId);
				int[] roleSwitchMap = ComposableConstants.$SwitchMap$dev$trei$priviria$data$PairRole;
				PairRole pairRole = pairEntity.role;
				String roleName;
				// Role is stored as its text name. A role with no case here throws before anything
				// is written.
				switch (roleSwitchMap[pairRole.ordinal()]) {
					case 1:
						roleName = "SENDER";
						break;
					case 2:
						roleName = "RECEIVER";
						break;
					default:
						throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + pairRole);
				}
				statement.m(2, roleName);
				statement.m(3, pairEntity.peerName);
				statement.m(4, pairEntity.peerPublicKey);
				statement.m(5, pairEntity.privateKey);
				statement.E(6, pairEntity.createdAtMillis);
				return;
			}
		}
	}
}
