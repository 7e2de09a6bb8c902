/*
 * Empty marker interface; PremiumSuccess is one type that implements it.
 */
package dev.trei.priviria.domain;

public interface EntitlementState {
}
