/*
 * A pairing record with id, peer name, receiving flag and creation millis.
 */
package dev.trei.priviria.domain

data class PairSummary(val pairId: String, val peerName: String, val receiving: Boolean, val createdAtMillis: Long)
