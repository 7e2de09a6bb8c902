package dev.trei.priviria.domain;

import enumsupport.EnumSupport;

import enumentries.EntryList;

/**
 * Features that need premium.
 */
public enum PremiumFeature {
    EXTRA_RULES,
    SOURCES,
    REGEX,
    TEMPLATES,
    SCHEDULE,
    APP_LOCK,
    EXPORT_IMPORT;

    /**
     * Built once; the order follows the declarations.
     */
    private static final EntryList entries = EnumSupport.entriesOf(values());

    public static EntryList getEntries() {
        return entries;
    }
}
