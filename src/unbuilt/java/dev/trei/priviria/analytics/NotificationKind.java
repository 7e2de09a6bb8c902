package dev.trei.priviria.analytics;

import enumsupport.EnumSupport;

import enumentries.EntryList;

/**
 * Kinds of notification the app posts.
 */
public enum NotificationKind {
    FORWARD_SENT,
    FORWARD_FAILED,
    INBOX,
    RETENTION;

    /**
     * Built once from values(); the order follows the declaration order.
     */
    private static final EntryList entries = EnumSupport.entriesOf(values());

    public static EntryList getEntries() {
        return entries;
    }
}
