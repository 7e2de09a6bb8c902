/*
 * Four statuses for a log entry: pending, sent, failed and skipped. getEntries returns them in
 * declaration order.
 */
package dev.trei.priviria.domain;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum LogStatus {
    PENDING,
    SENT,
    FAILED,
    SKIPPED;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return entries;
    }
}
