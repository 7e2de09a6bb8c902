/*
 * Four outcomes an attempt can resolve to: sent, awaiting confirmation, retry or failed.
 * getEntries lists them in order.
 */
package dev.trei.priviria.domain;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum AttemptResolution {
    SENT,
    AWAITING_CONFIRMATION,
    RETRY,
    FAILED;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return entries;
    }
}
