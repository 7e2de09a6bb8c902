/*
 * Builds a table from DestinationType ordinal to case number: 1 for EMAIL_TREI, 2 for
 * TELEGRAM_TREI and 3 for PAIRED_DEVICE. Every other slot stays 0, so a switch can branch on ints.
 */
package dev.trei.priviria.domain;

public abstract class DestinationTypeSwitchMap {
    public static final int[] $SwitchMap$dev$trei$priviria$domain$DestinationType;

    static {
        int[] map = new int[DestinationType.values().length];
        try {
            // Each store has its own try, so a constant that can't be resolved at run time leaves
            // only its own slot at 0, which matches no case.
            map[DestinationType.EMAIL_TREI.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[DestinationType.TELEGRAM_TREI.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[DestinationType.PAIRED_DEVICE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$dev$trei$priviria$domain$DestinationType = map;
    }
}
