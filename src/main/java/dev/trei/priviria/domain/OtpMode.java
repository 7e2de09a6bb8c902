/*
 * Three constants, BLOCK, ALLOW and ONLY, made serializable with kotlinx.serialization. The
 * Companion's serializer() returns a single lazily built instance, while createSerializer makes a
 * fresh one on each call.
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

public enum OtpMode {
    BLOCK,
    ALLOW,
    ONLY;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
    public static final Companion Companion = new Companion();
    /**
     * Evaluated at most once per stored result; in PUBLICATION mode, racing first callers may each
     * build a serializer, but all of them get the first one stored.
     */
    private static final Lazy cachedSerializer = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SerializerFactory(2));

    public static EnumEntries getEntries() {
        return entries;
    }

    public static KSerializer createSerializer() {
        return cachedSerializer$lambda$0();
    }

    private static final KSerializer cachedSerializer$lambda$0() {
        // The serial name is a fixed literal, so renaming or moving the enum leaves it unchanged
        // unless it is edited here.
        return EnumsKt.createSimpleEnumSerializer("dev.trei.priviria.domain.OtpMode", values());
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return (KSerializer) OtpMode.cachedSerializer.getValue();
        }
    }
}
