/*
 * Period units from day to year; getEntries returns the four constants in declaration order.
 */
package dev.trei.priviria.domain;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum PeriodUnit {
    DAY,
    WEEK,
    MONTH,
    YEAR;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return entries;
    }
}
