package dev.trei.priviria.data;

import enumsupport.EnumSupport;

import enumentries.EntryList;

/** Роль устройства в паре. */
public enum PairRole {
    SENDER,
    RECEIVER;

    /**
     * Built once; the order is SENDER, RECEIVER.
     */
    private static final EntryList entries = EnumSupport.entriesOf(values());

    public static EntryList getEntries() {
        return entries;
    }
}
