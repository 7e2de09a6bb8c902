package dev.trei.priviria.domain;

import enumsupport.EnumSupport;

import enumentries.EntryList;

/**
 * Manufacturer group; OTHER covers every maker not listed.
 */
public enum PhoneMaker {
    SAMSUNG,
    XIAOMI,
    OPPO_FAMILY,
    VIVO,
    HUAWEI,
    OTHER;

    /**
     * Built once; the order follows the declarations.
     */
    private static final EntryList entries = EnumSupport.entriesOf(values());

    public static EntryList getEntries() {
        return entries;
    }
}
