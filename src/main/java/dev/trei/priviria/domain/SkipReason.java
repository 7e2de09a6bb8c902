/*
 * Twenty reasons a message may be skipped. They cover pause and service state, rules, source,
 * sender and contact checks, keyword, regex and SIM filters, schedule, sensitive content,
 * destination, self-forwarding loops and premium. getEntries lists them in order.
 */
package dev.trei.priviria.domain;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum SkipReason {
    PAUSED,
    NO_RULES,
    DISABLED,
    INVALID_RULE,
    SOURCE_MISMATCH,
    SENDER_DENIED,
    SENDER_NOT_ALLOWED,
    KNOWN_SENDER,
    CONTACTS_UNAVAILABLE,
    KEYWORD_MISSING,
    KEYWORD_EXCLUDED,
    REGEX_MISMATCH,
    SIM_MISMATCH,
    OUTSIDE_SCHEDULE,
    SENSITIVE_BLOCKED,
    NOT_OTP,
    NO_DESTINATION,
    SELF_FORWARD_LOOP,
    PREMIUM_REQUIRED,
    SERVICE_PAUSED;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return entries;
    }
}
