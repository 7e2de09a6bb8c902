/*
 * Lists the seven destination kinds, each carrying whether sending needs network access; only SMS
 * has false.
 */
package dev.trei.priviria.domain;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum DestinationType {
    SMS(false),
    WEBHOOK(true),
    TELEGRAM_OWN_BOT(true),
    TELEGRAM_TREI(true),
    EMAIL_SMTP(true),
    EMAIL_TREI(true),
    PAIRED_DEVICE(true);

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
    /**
     * Fixed per constant by its constructor argument and read only through getRequiresNetwork.
     */
    private final boolean requiresNetwork;

    public static EnumEntries getEntries() {
        return entries;
    }

    DestinationType(boolean requiresNetwork) {
        this.requiresNetwork = requiresNetwork;
    }

    public final boolean getRequiresNetwork() {
        return this.requiresNetwork;
    }
}
