/*
 * Lists four notification kinds; getEntries returns them in declaration order from a list built
 * once when the enum loads.
 */
package dev.trei.priviria.analytics;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum NotificationKind {
    FORWARD_SENT,
    FORWARD_FAILED,
    INBOX,
    RETENTION;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return entries;
    }
}
