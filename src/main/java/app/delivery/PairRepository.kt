package app.delivery

import api.Result
import app.ads2.InboxMessageEntity
import app.pair.InboxResult
import dev.trei.priviria.domain.PairedPeer
import dev.trei.priviria.domain.PairingSession
import dev.trei.priviria.domain.PendingPair

/** Pairing with another device and the receiver's inbox; [loadPairKey] gives the sender its key. */
interface PairRepository {
    /** Receiver: asks the server for a pair code. */
    suspend fun startPairing(): Result<PairingSession>

    /** Receiver: a pair started here that a sender has claimed, else null. */
    suspend fun checkPairStatus(pairId: String): Result<PendingPair?>

    /** Sender: claims the receiver's code; [expectedSharedSecret] is the receiver's fingerprint, if known. */
    suspend fun claimPair(pairCode: String, expectedSharedSecret: String?): Result<PendingPair?>

    suspend fun fetchInbox(maxCalls: Int): Result<InboxResult>

    /** Keeps a pending pair once the user has compared the safety numbers. */
    suspend fun confirmPair(pairId: String): Result<PairedPeer>

    suspend fun hasReceiverPairs(): Boolean

    /** The AES key shared with the peer of [pairId], or null. */
    suspend fun loadPairKey(pairId: String): ByteArray?

    suspend fun decryptInboxItem(id: String, pairId: String, senderKey: String, iv: String): InboxMessageEntity?

    suspend fun deletePair(pairId: String)
}
