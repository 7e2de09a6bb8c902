package app.ads2;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Writes one entry inside a transaction: kind 0 inserts and returns the new row id, any other kind
 * updates and returns Unit.
 */
public final class MessageLogWriter implements Callable {
	public final int kind;
	public final AdCallbackHolder database;
	public final MessageLogEntry message;

	public MessageLogWriter(AdCallbackHolder o, MessageLogEntry messageLogEntry, int n) {
        this.kind = n;
        this.database = o;
        this.message = messageLogEntry;
    }

	@Override
	public final Object call() {
		switch (this.kind) {
			case 0: {
				AdCallbackHolder adCallbackHolder = this.database;
				z1.s_2 owner = (z1.s_2) adCallbackHolder.owner;
				// Begins the transaction. The statement is released before the transaction ends,
				// and the transaction is ended in finally even when the write throws.
				owner.c();
				Long insertedId;
				try {
					LogPairInsertAdapter logPairInsertAdapter = (LogPairInsertAdapter) adCallbackHolder.handle;
					MessageLogEntry messageLogEntry = this.message;
					E1.i_2 statement = logPairInsertAdapter.a();
					long l;
					try {
						logPairInsertAdapter.e(statement, messageLogEntry);
						l = statement.b();
					} finally {
						logPairInsertAdapter.d(statement);
					}
					// The value returned by b() becomes the row id returned to the caller. With
					// nullif, this is the id SQLite assigned.
					insertedId = l;
					// Marks the transaction successful. Without this, ending it rolls the write
					// back.
					owner.p();
				} finally {
					owner.k();
				}
				return insertedId;
			}
			default: {
				AdCallbackHolder adCallbackHolder = this.database;
				z1.s_2 owner = (z1.s_2) adCallbackHolder.owner;
				owner.c();
				try {
					MessageLogUpdateAdapter messageLogUpdateAdapter = (MessageLogUpdateAdapter) adCallbackHolder.listener;
					MessageLogEntry messageLogEntry = this.message;
					E1.i_2 statement = messageLogUpdateAdapter.a();
					try {
						messageLogUpdateAdapter.e(statement, messageLogEntry);
						statement.c();
					} finally {
						messageLogUpdateAdapter.d(statement);
					}
					owner.p();
				} finally {
					owner.k();
				}
				return Unit.INSTANCE;
			}
		}
	}
}
