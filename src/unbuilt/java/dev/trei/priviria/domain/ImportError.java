package dev.trei.priviria.domain;

import enumsupport.EnumSupport;

import enumentries.EntryList;

/**
 * Reasons an import of settings can be rejected.
 */
public enum ImportError {
    MALFORMED,
    WRONG_FORMAT,
    UNSUPPORTED_VERSION,
    EMPTY,
    INSECURE_EMAIL;

    /**
     * Built once; the order follows the declarations.
     */
    private static final EntryList entries = EnumSupport.entriesOf(values());

    public static EntryList getEntries() {
        return entries;
    }
}
