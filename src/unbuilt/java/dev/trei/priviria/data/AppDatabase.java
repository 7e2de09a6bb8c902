package dev.trei.priviria.data;

import support.Companions;

import storage.DestinationDao;
import storage.LogDao;
import storage.RuleDao;

import persistence.BaseDatabase;

/**
 * Room-style database holding rules, logs and destinations.
 */
public abstract class AppDatabase extends BaseDatabase {
    /**
     * Volatile so a singleton set on one thread is seen by other threads.
     */
    public static volatile AppDatabase instance;
    public static final Companions companion = new Companions(18, (byte) 0);

    /**
     * Access to the stored forwarding rules.
     */
    public abstract RuleDao ruleDao();

    public abstract LogDao logDao();

    public abstract DestinationDao destinationDao();
}
