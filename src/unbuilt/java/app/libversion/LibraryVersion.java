/*
 * An immutable pair of library name and version string with value equality, suitable for use in
 * sets. The version may not be null. equals compares both fields. hashCode starts at 1000003, XORs
 * in the name hash, multiplies by 1000003, then XORs in the version hash.
 */
package app.libversion;

public final class LibraryVersion {
    public final String libraryName;
    public final String version;

    public LibraryVersion(String libraryName, String version) {
        this.libraryName = libraryName;
        if (version != null) {
            this.version = version;
        } else {
            throw new NullPointerException("Null version");
        }
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof LibraryVersion) {
            LibraryVersion other = (LibraryVersion) o;

            return this.libraryName.equals(other.libraryName)
                    && this.version.equals(other.version);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        final int prime = 1000003;
        int result = 1000003;

        // Multiplying after the first XOR makes field order matter, so swapping name and version
        // generally changes the hash.
        result = (result ^ libraryName.hashCode()) * prime;
        result = result ^ version.hashCode();

        return result;
    }

    @Override
    public final String toString() {
        // For example, this gives LibraryVersion{libraryName=a, version=1}.
        return "LibraryVersion{"
                + "libraryName=" + libraryName
                + ", version=" + version
                + "}";
    }
}
