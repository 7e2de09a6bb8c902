package dev.trei.priviria.domain;

import enumsupport.EnumSupport;

import enumentries.EntryList;

/**
 * Validation problems a rule can have; a rule may have several.
 */
public enum RuleProblem {
    NO_SOURCES,
    INVALID_REGEX,
    INVALID_TIME_WINDOW,
    NO_ACTIVE_DAYS,
    OTP_NOT_ACKNOWLEDGED,
    INVALID_PRIORITY,
    NO_DESTINATION,
    DESTINATION_UNAVAILABLE,
    DESTINATION_INCOMPLETE;

    /**
     * Built once; the order follows the declarations.
     */
    private static final EntryList entries = EnumSupport.entriesOf(values());

    public static EntryList getEntries() {
        return entries;
    }
}
