/*
 * Three SMTP security modes, implicit SSL/TLS, STARTTLS upgrade or none, made serializable with
 * kotlinx.serialization. The Companion's serializer() returns one cached serializer built on first
 * use, while createSerializer returns a new one on each call.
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

/** Режим защиты SMTP. */
public enum SmtpSecurity {
    SSL_TLS,
    STARTTLS,
    NONE;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
    public static final Companion Companion = new Companion();
    /**
     * PUBLICATION mode may run the factory more than once under a race, yet only the first result
     * is kept and shared.
     */
    private static final Lazy cachedSerializer = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SerializerFactory(4));

    public static EnumEntries getEntries() {
        return entries;
    }

    public static KSerializer createSerializer() {
        return cachedSerializer$lambda$0();
    }

    private static final KSerializer cachedSerializer$lambda$0() {
        // The serial name is a fixed literal, so it stays the same if the enum is renamed or
        // moved.
        return EnumsKt.createSimpleEnumSerializer("dev.trei.priviria.domain.SmtpSecurity", values());
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return (KSerializer) SmtpSecurity.cachedSerializer.getValue();
        }
    }
}
