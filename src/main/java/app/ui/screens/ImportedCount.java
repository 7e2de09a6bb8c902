/*
 * Immutable DialogState carrying one int count; equals and hashCode use only that count, so new
 * ImportedCount(3) equals any other ImportedCount(3), hashes alike, and toString renders it as
 * Imported(count=3).
 */
package app.ui.screens;

public final class ImportedCount implements DialogState {
    public final int count;

    public ImportedCount(int count) {
        this.count = count;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ImportedCount)) {
            return false;
        }
        ImportedCount other2 = (ImportedCount) other;
        return this.count == other2.count;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.count);
    }

    @Override
    public final String toString() {
        return "Imported(count=" + this.count + ")";
    }
}
