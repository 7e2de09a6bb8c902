/*
 * Holds two constants, SENDER then RECEIVER; getEntries returns them in that order from a list
 * built once.
 */
package dev.trei.priviria.data;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/** Роль устройства в паре. */
public enum PairRole {
    SENDER,
    RECEIVER;

    private static final EnumEntries<PairRole> entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<PairRole> getEntries() {
        return entries;
    }
}
