package dev.trei.priviria.domain;

import enumsupport.EnumSupport;

import enumentries.EntryList;

/**
 * What to do with an attempt that was left unfinished.
 */
public enum RecoveryAction {
    REQUEUE,
    FAIL_UNCONFIRMED,
    WAIT;

    /**
     * Built once; the order follows the declarations.
     */
    private static final EntryList entries = EnumSupport.entriesOf(values());

    public static EntryList getEntries() {
        return entries;
    }
}
