/*
 * Single lookup table, filled once during class initialization, that gives SMS, NOTIFICATION, CALL
 * and ALERT case numbers 1 to 4 by ordinal; each entry has its own try, so a constant missing from
 * the loaded enum only leaves its slot at 0.
 */
package app.ui.screens;

import dev.trei.priviria.domain.SourceType;

public abstract class SourceTypeSwitchMap {
    public static final int[] $SwitchMap$dev$trei$priviria$domain$SourceType;

    static {
        int[] sourceTypes = new int[SourceType.values().length];
        try {
            sourceTypes[SourceType.SMS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            sourceTypes[SourceType.NOTIFICATION.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            sourceTypes[SourceType.CALL.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            sourceTypes[SourceType.ALERT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$dev$trei$priviria$domain$SourceType = sourceTypes;
    }
}
