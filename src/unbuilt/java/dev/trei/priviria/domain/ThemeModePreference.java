package dev.trei.priviria.domain;

import enumsupport.EnumSupport;

import enumentries.EntryList;

/**
 * Theme choice; SYSTEM follows the device setting.
 */
public enum ThemeModePreference {
    SYSTEM,
    LIGHT,
    DARK;

    private static final EntryList entries = EnumSupport.entriesOf(values());

    public static EntryList getEntries() {
        return entries;
    }
}
