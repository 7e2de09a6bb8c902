/*
 * Five reasons an import can be rejected, from malformed input to an insecure email setting.
 * getEntries lists them in order.
 */
package dev.trei.priviria.domain;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum ImportError {
    MALFORMED,
    WRONG_FORMAT,
    UNSUPPORTED_VERSION,
    EMPTY,
    INSECURE_EMAIL;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return entries;
    }
}
