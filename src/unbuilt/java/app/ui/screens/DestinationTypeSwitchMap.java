/*
 * Builds a lookup table that turns each DestinationType ordinal into a fixed case number from 1 to
 * 7. Callers can branch on a stable number that does not move when the enum's declaration order
 * changes.
 */
package app.ui.screens;

import dev.trei.priviria.domain.DestinationType;

public abstract class DestinationTypeSwitchMap {
    public static final int[] $SwitchMap$dev$trei$priviria$domain$DestinationType;

    static {
        // Sized from the enum as loaded at runtime; any constant not listed below keeps the
        // default 0.
        int[] ordinals = new int[DestinationType.values().length];
        // Each entry is guarded on its own: if a constant is gone at runtime, the NoSuchFieldError
        // is swallowed and only that slot stays 0, so class initialization still succeeds.
        try {
            ordinals[DestinationType.WEBHOOK.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[DestinationType.TELEGRAM_OWN_BOT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[DestinationType.EMAIL_SMTP.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[DestinationType.EMAIL_TREI.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[DestinationType.TELEGRAM_TREI.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[DestinationType.PAIRED_DEVICE.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[DestinationType.SMS.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$dev$trei$priviria$domain$DestinationType = ordinals;
    }
}
