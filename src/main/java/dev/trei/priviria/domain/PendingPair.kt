/*
 * A pairing id, peer name and safety number string, compared by value.
 */
package dev.trei.priviria.domain

public data class PendingPair(val pairId: String, val peerName: String, val safetyNumber: String)
