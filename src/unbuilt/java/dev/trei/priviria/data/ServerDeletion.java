package dev.trei.priviria.data;

import enumsupport.EnumSupport;

import enumentries.EntryList;

/**
 * Result of asking the server to delete data.
 */
public enum ServerDeletion {
    DONE,
    PENDING,
    NOTHING_TO_DELETE;

    /**
     * Built once; the order matches the declarations.
     */
    private static final EntryList entries = EnumSupport.entriesOf(values());

    public static EntryList getEntries() {
        return entries;
    }
}
