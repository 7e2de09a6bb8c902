/*
 * Three recovery choices: requeue, fail as unconfirmed, or wait. getEntries returns them in order.
 */
package dev.trei.priviria.domain;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum RecoveryAction {
    REQUEUE,
    FAIL_UNCONFIRMED,
    WAIT;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return entries;
    }
}
