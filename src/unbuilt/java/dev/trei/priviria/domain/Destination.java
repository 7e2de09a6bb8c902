/*
 * Contract for a destination: its id, display name and address, broken and ready flags, its
 * DestinationType, and methods returning a redacted or broken-marked Destination.
 */
package dev.trei.priviria.domain;

public interface Destination {
    Destination$Companion Companion = Destination$Companion.INSTANCE;

    String getId();

    String displayName();

    String address();

    boolean isBroken();

    boolean isReady();

    DestinationType getType();

    Destination redacted();

    Destination markedBroken();
}
