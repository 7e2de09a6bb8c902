package dev.trei.priviria.domain;

import kotlinx.serialization.KSerializer;

import actions.SerializerFactory;
import enumsupport.EnumSupport;
import lazy.LazyMode;
import lazy.LazyValue;
import serialization.EnumSerializers;
import theming.ColorResolver;

import enumentries.EntryList;

/**
 * How one-time codes are treated by a rule.
 */
public enum OtpMode {
    BLOCK,
    ALLOW,
    ONLY;

    /**
     * Built once; the order follows the declarations.
     */
    private static final EntryList entries = EnumSupport.entriesOf(values());
    public static final Companion Companion = new Companion();
    /**
     * Lazy in PUBLICATION mode; only the first value to be published is kept.
     */
    private static final LazyValue cachedSerializer = ColorResolver.lazyOf(LazyMode.PUBLICATION, new SerializerFactory(2));

    public static EntryList getEntries() {
        return entries;
    }

    /**
     * Creates a fresh serializer and does not use the cache.
     */
    public static KSerializer createSerializer() {
        return cachedSerializer$lambda$0();
    }

    private static final KSerializer cachedSerializer$lambda$0() {
        // The serial name and the constant names together form the stored format.
        return EnumSerializers.create("dev.trei.priviria.domain.OtpMode", values());
    }

    public static final class Companion {
        /**
         * Returns the cached serializer.
         */
        public final KSerializer serializer() {
            return (KSerializer) OtpMode.cachedSerializer.getValue();
        }
    }
}
