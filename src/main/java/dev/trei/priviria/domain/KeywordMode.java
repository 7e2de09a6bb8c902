/*
 * Two modes, ANY and ALL, made serializable with kotlinx.serialization. The Companion's
 * serializer() returns one serializer, built lazily through SerializerFactory on first use.
 * createSerializer builds a new one on every call.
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

/** Режим ключевых слов; имена констант сериализуются. */
public enum KeywordMode {
    ANY,
    ALL;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
    public static final Companion Companion = new Companion();
    /**
     * PUBLICATION mode lets concurrent first callers each run the factory, but only the first
     * result is stored and returned to everyone.
     */
    private static final Lazy cachedSerializer = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SerializerFactory(1));

    public static EnumEntries getEntries() {
        return entries;
    }

    public static KSerializer createSerializer() {
        return cachedSerializer$lambda$0();
    }

    private static final KSerializer cachedSerializer$lambda$0() {
        // The serial name is a literal, so it does not follow a rename or move of the class.
        return EnumsKt.createSimpleEnumSerializer("dev.trei.priviria.domain.KeywordMode", values());
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return (KSerializer) KeywordMode.cachedSerializer.getValue();
        }
    }
}
