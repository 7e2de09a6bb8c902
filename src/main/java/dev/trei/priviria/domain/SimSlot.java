/*
 * SIM slot choice made serializable with kotlinx.serialization; SIM1 carries index 0 and SIM2
 * carries index 1. The Companion's serializer() returns one serializer, built lazily on first use.
 * createSerializer builds a new one on each call.
 */
package dev.trei.priviria.domain;

import kotlinx.serialization.KSerializer;

import actions.SerializerFactory;
import kotlin.enums.EnumEntriesKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;
import kotlinx.serialization.internal.EnumsKt;
import kotlin.LazyKt;

import kotlin.enums.EnumEntries;

/** Слот SIM; у ANY индекса нет. */
public enum SimSlot {
    ANY(null),
    SIM1(0),
    SIM2(1);

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
    /**
     * A boxed Integer because ANY stores null, so unboxing getIndex() into an int for ANY throws
     * NullPointerException.
     */
    private final Integer index;
    public static final Companion Companion = new Companion();
    /**
     * PUBLICATION mode lets racing first callers each run the factory, but every caller gets the
     * first stored result.
     */
    private static final Lazy cachedSerializer = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SerializerFactory(3));

    public static EnumEntries getEntries() {
        return entries;
    }

    public static KSerializer createSerializer() {
        return cachedSerializer$lambda$1();
    }

    SimSlot(Integer index) {
        this.index = index;
    }

    private static final KSerializer cachedSerializer$lambda$1() {
        // The serial name is a literal and does not follow a rename or move of the enum.
        return EnumsKt.createSimpleEnumSerializer("dev.trei.priviria.domain.SimSlot", values());
    }

    public final Integer getIndex() {
        return this.index;
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return (KSerializer) SimSlot.cachedSerializer.getValue();
        }
    }
}
