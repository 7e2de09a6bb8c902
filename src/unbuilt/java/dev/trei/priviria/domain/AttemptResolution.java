package dev.trei.priviria.domain;

import enumsupport.EnumSupport;

import enumentries.EntryList;

/**
 * Outcome of one delivery attempt.
 */
public enum AttemptResolution {
    SENT,
    AWAITING_CONFIRMATION,
    RETRY,
    FAILED;

    /**
     * Built once; the order follows the declarations.
     */
    private static final EntryList entries = EnumSupport.entriesOf(values());

    public static EntryList getEntries() {
        return entries;
    }
}
