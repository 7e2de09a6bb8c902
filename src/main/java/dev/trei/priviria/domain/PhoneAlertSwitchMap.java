/*
 * Maps PhoneAlert ordinals to case numbers 1 to 3 in declaration order. Each store has its own
 * catch, so one unresolvable constant leaves only its slot at 0.
 */
package dev.trei.priviria.domain;

public abstract class PhoneAlertSwitchMap {
    public static final int[] $SwitchMap$dev$trei$priviria$domain$PhoneAlert;

    static {
        int[] map = new int[PhoneAlert.values().length];
        try {
            map[PhoneAlert.LOW_BATTERY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[PhoneAlert.BOOT_COMPLETED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[PhoneAlert.FORWARDING_STOPPED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$dev$trei$priviria$domain$PhoneAlert = map;
    }
}
