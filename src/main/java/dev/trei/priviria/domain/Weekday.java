/*
 * Days from MON to SUN in calendar order, made serializable with kotlinx.serialization. The
 * Companion's serializer() returns one lazily built serializer, and createSerializer builds a new
 * one on each call. previous() steps back one day, wrapping around the week, using the entries
 * list whose order matches the ordinals.
 */
package dev.trei.priviria.domain;

import kotlinx.serialization.KSerializer;

import actions.SerializerFactory;
import kotlin.collections.AbstractList;
import kotlin.enums.EnumEntriesKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;
import kotlinx.serialization.internal.EnumsKt;
import kotlin.LazyKt;

import kotlin.enums.EnumEntries;

public enum Weekday {
    MON,
    TUE,
    WED,
    THU,
    FRI,
    SAT,
    SUN;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
    public static final Companion Companion = new Companion();
    private static final Lazy cachedSerializer = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SerializerFactory(7));

    public static EnumEntries getEntries() {
        return entries;
    }

    public static KSerializer createSerializer() {
        return cachedSerializer$lambda$1();
    }

    private static final KSerializer cachedSerializer$lambda$1() {
        // The serial name is a literal and does not follow a rename or move of the enum.
        return EnumsKt.createSimpleEnumSerializer("dev.trei.priviria.domain.Weekday", values());
    }

    /** Предыдущий день недели; для MON это SUN. */
    public final Weekday previous() {
        EnumEntries all = getEntries();
        int ordinal = ordinal();
        // Adding the size before subtracting keeps the dividend non-negative, because Java's %
        // keeps the dividend's sign. MON has ordinal 0, so (7 + 0 - 1) % 7 = 6, giving SUN; TUE
        // gives (7 + 1 - 1) % 7 = 1, giving MON.
        int index = (((AbstractList) getEntries()).size() + ordinal - 1) % ((AbstractList) getEntries()).size();
        return (Weekday) ((AbstractList) all).get(index);
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return (KSerializer) Weekday.cachedSerializer.getValue();
        }
    }
}
