package dev.trei.priviria.domain;

import enumsupport.EnumSupport;

import enumentries.EntryList;

/**
 * Phone events that can be forwarded.
 */
public enum PhoneAlert {
    LOW_BATTERY,
    BOOT_COMPLETED,
    FORWARDING_STOPPED;

    /**
     * Built once; the order follows the declarations.
     */
    private static final EntryList entries = EnumSupport.entriesOf(values());

    public static EntryList getEntries() {
        return entries;
    }
}
