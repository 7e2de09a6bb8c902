/*
 * Nine problems a rule can have, covering sources, regex, time window, active days,
 * acknowledgement, priority and destination. getEntries lists them in order.
 */
package dev.trei.priviria.domain;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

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

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return entries;
    }
}
