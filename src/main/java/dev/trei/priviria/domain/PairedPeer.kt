/*
 * Couples a pairId with a peerName; equality compares both fields.
 */
package dev.trei.priviria.domain

data class PairedPeer(val pairId: String, val peerName: String)
