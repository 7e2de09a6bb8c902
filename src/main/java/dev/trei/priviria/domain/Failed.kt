/*
 * An EntitlementState carrying only a string code, with value-based equality.
 */
package dev.trei.priviria.domain

data class Failed(val code: String) : EntitlementState
