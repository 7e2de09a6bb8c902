/*
 * Declares the Room database over four entity tables at schema version 2, with LogConverters for
 * column types and no exported schema. Room generates the concrete subclass, and the three
 * abstract methods hand out the query interfaces.
 */
package dev.trei.priviria.data;

import androidx.room.Database;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

import app.ads2.InboxMessageEntity;
import app.ads2.MessageLogEntry;
import app.ads2.PairDao;
import app.ads2.PairEntity;
import app.ads2.RuleEntity;

import storage.LogDao;
import storage.RuleDao;

@Database(entities = {RuleEntity.class, PairEntity.class, InboxMessageEntity.class, MessageLogEntry.class}, version = 2, exportSchema = false)
@TypeConverters(LogConverters.class)
public abstract class AppDatabase extends RoomDatabase {
    public static volatile AppDatabase instance;
    public static final Object companion = new Object();

    public abstract RuleDao ruleDao();

    public abstract LogDao logDao();

    public abstract PairDao pairedDeviceDao();
}
