/*
 * Twelve kinds of setup problem, from network and quota through code, token and key errors, ending
 * with UNKNOWN. getEntries returns them in declaration order.
 */
package dev.trei.priviria.domain;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum SetupProblemKind {
    NETWORK,
    QUOTA,
    CHANNEL_UNAVAILABLE,
    WRONG_CODE,
    CODE_EXPIRED,
    TOO_MANY_ATTEMPTS,
    INVALID,
    INVALID_TOKEN,
    NO_CHAT_YET,
    NOT_FOUND,
    KEY_MISMATCH,
    UNKNOWN;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return entries;
    }
}
