package dev.trei.priviria.domain

/**
 * A pairing the receiver started: pairId is the pair code the server gave, which the receiver shows
 * and polls with for a claim;
 * receiverFingerprint is this device's key fingerprint, shown beside the code.
 */
data class PairingSession(val pairId: String, val expiresAtMillis: Long, val receiverFingerprint: String)
