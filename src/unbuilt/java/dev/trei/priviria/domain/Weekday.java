package dev.trei.priviria.domain;

import kotlinx.serialization.KSerializer;

import actions.SerializerFactory;
import enumentries.EntryArrayList;
import enumsupport.EnumSupport;
import lazy.LazyMode;
import lazy.LazyValue;
import lists.ListBase;
import serialization.EnumSerializers;
import theming.ColorResolver;

import enumentries.EntryList;

/**
 * The declaration order MON to SUN is used by previous(), so do not reorder the constants.
 */
public enum Weekday {
    MON,
    TUE,
    WED,
    THU,
    FRI,
    SAT,
    SUN;

    /**
     * Built once; the order follows the declarations.
     */
    private static final EntryList entries = EnumSupport.entriesOf(values());
    public static final Companion Companion = new Companion();
    /**
     * Lazy in PUBLICATION mode; only one value is kept.
     */
    private static final LazyValue cachedSerializer = ColorResolver.lazyOf(LazyMode.PUBLICATION, new SerializerFactory(7));

    public static EntryList getEntries() {
        return entries;
    }

    /**
     * Creates a fresh serializer and does not use the cache.
     */
    public static KSerializer createSerializer() {
        return cachedSerializer$lambda$1();
    }

    private static final KSerializer cachedSerializer$lambda$1() {
        return EnumSerializers.create("dev.trei.priviria.domain.Weekday", values());
    }

    /** Предыдущий день недели; для MON это SUN. */
    public final Weekday previous() {
        EntryList all = getEntries();
        int ordinal = ordinal();
        // Adding count before subtracting 1 keeps the value from going negative. For MON: (7 + 0 −
        // 1) % 7 = 6, which is SUN.
        int index = (((ListBase) getEntries()).count() + ordinal - 1) % ((ListBase) getEntries()).count();
        return (Weekday) ((EntryArrayList) all).get(index);
    }

    public static final class Companion {
        public final KSerializer serializer() {
            // Returns the cached serializer.
            return (KSerializer) Weekday.cachedSerializer.getValue();
        }
    }
}
