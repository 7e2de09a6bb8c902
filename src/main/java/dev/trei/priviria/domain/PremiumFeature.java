/*
 * Seven premium feature constants, from extra rules to export and import; getEntries lists them in
 * declaration order.
 */
package dev.trei.priviria.domain;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum PremiumFeature {
    EXTRA_RULES,
    SOURCES,
    REGEX,
    TEMPLATES,
    SCHEDULE,
    APP_LOCK,
    EXPORT_IMPORT;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return entries;
    }
}
