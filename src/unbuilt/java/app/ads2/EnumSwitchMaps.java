package app.ads2;

import dev.trei.priviria.domain.LogStatus;
import dev.trei.priviria.domain.SourceType;

/**
 * Maps enum ordinals to fixed case numbers starting at 1, for switch statements. Slot 0 means a
 * constant unknown to this table, so a switch on it falls to default.
 */
public abstract class EnumSwitchMaps {
    public static final int[] $SwitchMap$dev$trei$priviria$domain$LogStatus = new int[LogStatus.values().length];
    public static final int[] $SwitchMap$dev$trei$priviria$domain$SourceType;

    static {
        // Each entry has its own try, so a constant missing at runtime skips just that entry and
        // the rest still load.
        try {
            $SwitchMap$dev$trei$priviria$domain$LogStatus[LogStatus.PENDING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$dev$trei$priviria$domain$LogStatus[LogStatus.SENT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$dev$trei$priviria$domain$LogStatus[LogStatus.FAILED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$dev$trei$priviria$domain$LogStatus[LogStatus.SKIPPED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        // This array is sized from SourceType's current value count, so it stays in step when
        // constants are added.
        $SwitchMap$dev$trei$priviria$domain$SourceType = new int[SourceType.values().length];
        try {
            $SwitchMap$dev$trei$priviria$domain$SourceType[SourceType.SMS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$dev$trei$priviria$domain$SourceType[SourceType.NOTIFICATION.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$dev$trei$priviria$domain$SourceType[SourceType.CALL.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$dev$trei$priviria$domain$SourceType[SourceType.ALERT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
    }

    public EnumSwitchMaps() {
    }
}
