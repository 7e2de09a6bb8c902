/*
 * Maps PaywallMessage ordinals to case numbers, RESTORED to 1 and NOTHING_TO_RESTORE to 2. Every
 * other constant reads 0, and a constant missing at runtime is skipped instead of failing
 * initialization.
 */
package app.ui.screens;

import dev.trei.priviria.ui.PaywallMessage;

public abstract class PaywallMessageSwitchMap {
    public static final int[] $SwitchMap$dev$trei$priviria$ui$PaywallMessage;

    static {
        int[] ordinals = new int[PaywallMessage.values().length];
        try {
            ordinals[PaywallMessage.RESTORED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[PaywallMessage.NOTHING_TO_RESTORE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$dev$trei$priviria$ui$PaywallMessage = ordinals;
    }
}
