/*
 * Entitlement result holding one premium flag. Two instances are equal exactly when their flags
 * match, and hashCode depends only on the flag, so equal values hash alike.
 */
package dev.trei.priviria.domain;

public final class PremiumSuccess implements EntitlementState {
    public final boolean premium;

    public PremiumSuccess(boolean premium) {
        this.premium = premium;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PremiumSuccess)) {
            return false;
        }
        PremiumSuccess that = (PremiumSuccess) other;
        return this.premium == that.premium;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.premium);
    }

    @Override
    public final String toString() {
        // Prints as Success(premium=true) or Success(premium=false), without the class name.
        return "Success(premium=" + this.premium + ")";
    }
}
