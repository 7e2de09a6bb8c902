/*
 * Six manufacturer constants, the last being OTHER; getEntries returns them in declaration order.
 */
package dev.trei.priviria.domain;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum PhoneMaker {
    SAMSUNG,
    XIAOMI,
    OPPO_FAMILY,
    VIVO,
    HUAWEI,
    OTHER;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return entries;
    }
}
