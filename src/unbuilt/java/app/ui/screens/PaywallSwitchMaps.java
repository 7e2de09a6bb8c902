/*
 * Fills two ordinal-to-case tables in one static initializer: five PaywallReason constants
 * numbered 1 to 5, and five PaywallMessage constants numbered 1 to 5. Reading either field first
 * initializes the class, so both tables are always built together. Unlisted or missing constants
 * map to 0.
 */
package app.ui.screens;

import dev.trei.priviria.ui.PaywallMessage;
import dev.trei.priviria.ui.PaywallReason;

public abstract class PaywallSwitchMaps {
    public static final int[] $SwitchMap$dev$trei$priviria$ui$PaywallReason;
    /**
     * Numbers differ from PaywallMessageSwitchMap: RESTORED is 3 here but 2 there, so each table
     * must only be read by the branch code written against it.
     */
    public static final int[] $SwitchMap$dev$trei$priviria$ui$PaywallMessage;

    static {
        // Example: if RULE_LIMIT sits at ordinal 0, reasonOrdinals[0] becomes 1; an ordinal with
        // no entry below stays 0.
        int[] reasonOrdinals = new int[PaywallReason.values().length];
        try {
            reasonOrdinals[PaywallReason.RULE_LIMIT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            reasonOrdinals[PaywallReason.SOURCES.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            reasonOrdinals[PaywallReason.FEATURE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            reasonOrdinals[PaywallReason.QUOTA.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            reasonOrdinals[PaywallReason.BROWSE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$dev$trei$priviria$ui$PaywallReason = reasonOrdinals;
        // Sized from PaywallMessage separately, since its constant count need not match
        // PaywallReason's.
        int[] messageOrdinals = new int[PaywallMessage.values().length];
        try {
            messageOrdinals[PaywallMessage.FAILED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            messageOrdinals[PaywallMessage.PENDING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            messageOrdinals[PaywallMessage.RESTORED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            messageOrdinals[PaywallMessage.NOTHING_TO_RESTORE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            messageOrdinals[PaywallMessage.RESTORE_FAILED.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$dev$trei$priviria$ui$PaywallMessage = messageOrdinals;
    }
}
