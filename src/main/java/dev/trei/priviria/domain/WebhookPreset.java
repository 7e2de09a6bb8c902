/*
 * Three webhook presets, generic, Slack and Discord, made serializable with kotlinx.serialization.
 * The Companion's serializer() hands out one lazily built serializer, while createSerializer
 * builds a new one on each call.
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

public enum WebhookPreset {
    GENERIC,
    SLACK,
    DISCORD;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
    public static final Companion Companion = new Companion();
    /**
     * PUBLICATION mode allows concurrent first calls to run the factory, but only the first result
     * is stored and returned to all.
     */
    private static final Lazy cachedSerializer = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SerializerFactory(6));

    public static EnumEntries getEntries() {
        return entries;
    }

    public static KSerializer createSerializer() {
        return cachedSerializer$lambda$0();
    }

    private static final KSerializer cachedSerializer$lambda$0() {
        // The serial name is a literal, so renaming or moving the enum does not change it.
        return EnumsKt.createSimpleEnumSerializer("dev.trei.priviria.domain.WebhookPreset", values());
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return (KSerializer) WebhookPreset.cachedSerializer.getValue();
        }
    }
}
