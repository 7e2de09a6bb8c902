/*
 * Three phone alert kinds: low battery, boot completed and forwarding stopped. getEntries lists
 * them in order.
 */
package dev.trei.priviria.domain;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum PhoneAlert {
    LOW_BATTERY,
    BOOT_COMPLETED,
    FORWARDING_STOPPED;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return entries;
    }
}
