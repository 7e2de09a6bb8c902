/*
 * Outcome of a deletion on the server: done, still pending, or nothing to delete. getEntries lists
 * these in declaration order.
 */
package dev.trei.priviria.data;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ServerDeletion {
    DONE,
    PENDING,
    NOTHING_TO_DELETE;

    private static final EnumEntries<ServerDeletion> entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<ServerDeletion> getEntries() {
        return entries;
    }
}
