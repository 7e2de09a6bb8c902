/*
 * Maps PeriodUnit ordinal to case number, DAY 1 through YEAR 4, so a switch over the enum can
 * branch on plain ints.
 */
package dev.trei.priviria.domain;

public abstract class PeriodUnitSwitchMap {
    public static final int[] $SwitchMap$dev$trei$priviria$domain$PeriodUnit;

    static {
        int[] map = new int[PeriodUnit.values().length];
        try {
            // Each store is guarded separately, so an unresolvable constant leaves a 0 slot and
            // the rest are still filled.
            map[PeriodUnit.DAY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[PeriodUnit.WEEK.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[PeriodUnit.MONTH.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[PeriodUnit.YEAR.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$dev$trei$priviria$domain$PeriodUnit = map;
    }
}
