/*
 * Builds a space-separated name/version line from a set of LibraryVersion entries once, at
 * construction. describe appends the extra versions held by a CryptoException when there are any.
 * Entries follow the set's iteration order.
 */
package app.libversion;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public final class VersionReport {
    public final String versionString;
    public final CryptoException holder;

    public VersionReport(Set<LibraryVersion> versions, CryptoException holder) {
        this.versionString = joinVersions(versions);
        this.holder = holder;
    }

    /**
     * For example, entries lib/1.0 and other/2 give "lib/1.0 other/2" with no trailing space; an
     * empty set gives an empty string.
     */
    public static String joinVersions(Set<LibraryVersion> versions) {
        StringBuilder builder = new StringBuilder();
        Iterator<LibraryVersion> iterator = versions.iterator();

        while (iterator.hasNext()) {
            final LibraryVersion version = iterator.next();

            builder.append(version.libraryName)
                    .append('/')
                    .append(version.version);

            if (iterator.hasNext()) {
                builder.append(' ');
            }
        }
        return builder.toString();
    }

    /**
     * Returns the version string, followed by the holder's registered versions if there are any.
     */
    public final String describe() {
        final CryptoException h = holder;

        Set<LibraryVersion> enclosedVersions;
        // extraVersions is read while holding that set's monitor.
        synchronized ((HashSet) h.extraVersions) {
            enclosedVersions = Collections.unmodifiableSet((HashSet) h.extraVersions);
        }
        if (enclosedVersions.isEmpty()) {
            return versionString;
        }

        Set<LibraryVersion> registeredVersions;
        synchronized ((HashSet) h.extraVersions) {
            registeredVersions = Collections.unmodifiableSet((HashSet) h.extraVersions);
        }
        // For example, versionString "a/1" with one registered entry b/2 gives "a/1 b/2".
        return versionString + ' ' + joinVersions(registeredVersions);
    }
}
