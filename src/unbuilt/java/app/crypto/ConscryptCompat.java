/*
 * Checks runtime properties of the crypto setup: whether the Conscrypt version is new enough, and
 * whether a build flag is set. The version is compared by major, then minor, then patch.
 */
package app.crypto;

import org.conscrypt.Conscrypt;

public abstract class ConscryptCompat {

    /** Returns whether the Conscrypt version is at least 2.1.0. */
    public static boolean isConscryptVersionSupported() {
        final Conscrypt.Version version = Conscrypt.version();
        if (version.major() != 2) {
            return version.major() > 2;
        }
        if (version.minor() != 1) {
            return version.minor() > 1;
        }
        return version.patch() >= 0;
    }

    public static boolean isBuildFlagSet() {
        return BuildFlags.enabled;
    }
}
