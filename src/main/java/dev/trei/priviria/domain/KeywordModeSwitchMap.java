/*
 * Maps KeywordMode ordinals to case numbers, ANY to 1 and ALL to 2. A constant that fails to
 * resolve at run time keeps its slot at 0.
 */
package dev.trei.priviria.domain;

public abstract class KeywordModeSwitchMap {
    public static final int[] $SwitchMap$dev$trei$priviria$domain$KeywordMode;

    static {
        int[] map = new int[KeywordMode.values().length];
        try {
            map[KeywordMode.ANY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[KeywordMode.ALL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$dev$trei$priviria$domain$KeywordMode = map;
    }
}
