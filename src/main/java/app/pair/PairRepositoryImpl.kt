/*
 * Runs device pairing on both sides and decrypts the paired inbox. The receiver calls startPairing
 * and then polls checkPairStatus with the pair code, while the sender calls claimPair with that
 * code. Each path ends with a PairEntity in the in-memory pairs cache, and confirmPair moves it
 * into the dao. The receiver's key pair waits in pendingKeys between start and claim. Private keys
 * are stored only in the form secretStore.encrypt returns, and loadPairKey reverses that.
 * fetchInbox pages through the server inbox and decrypts each item through decryptInboxItem, which
 * only sees pairs already persisted by confirmPair.
 */
package app.pair

import api.ApiError
import api.ApiTimes
import api.Failure
import api.Ok
import api.Result
import app.ads2.InboxMessageEntity
import app.ads2.PairDao
import app.ads2.PairEntity
import app.delivery.PairRepository
import app.encoding.Base64
import app.network.SecretStore
import app.security.SecretDecryptionException
import dev.trei.priviria.data.PairRole
import dev.trei.priviria.domain.PairPayload
import dev.trei.priviria.domain.PairedPeer
import dev.trei.priviria.domain.PairingSession
import dev.trei.priviria.domain.PendingPair
import dev.trei.priviria.net.InboxItem
import dev.trei.priviria.net.NetworkClient
import dev.trei.priviria.net.PairClaim
import dev.trei.priviria.net.PairListItem
import dev.trei.priviria.net.PairStart
import dev.trei.priviria.net.PairStatus
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.add
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap

/**
 * deviceNameProvider is called once per startPairing or claimPair call, and its result is cast to
 * String before being sent as the device name. clock stamps createdAtMillis, the local receipt
 * time of inbox messages and the default expiry.
 */
class PairRepositoryImpl(
    private val dao: PairDao,
    private val secretStore: SecretStore,
    internal val apiClient: NetworkClient,
    private val deviceNameProvider: () -> Any?,
    private val clock: () -> Long = { System.currentTimeMillis() },
) : PairRepository {
    // Holds receiver key pairs keyed by pair code from startPairing until checkPairStatus sees a
    // claim. Nothing else removes entries, so codes that are never claimed stay here.
    internal val pendingKeys = ConcurrentHashMap<String, X25519KeyPair>()
    // This holds only the pairs created or claimed on this instance. confirmPair works from this
    // cache, while lookups go through the dao.
    private val pairs = ConcurrentHashMap<String, PairEntity>()

    // Makes a fresh key pair and posts its public key and the device name. Only an Ok reply stores
    // the keys; a Failure is returned unchanged and the key pair is dropped.
    override suspend fun startPairing(): Result<PairingSession> {
        val receiverKeys = PairCrypto.generate()
        val receiverPublicKey = Base64.encode(receiverKeys.publicKey)
        val receiverName = deviceNameProvider() as String
        return when (val outcome = apiClient.send(
            request = apiClient.buildPost(
                path = "pair/start",
                payload = buildJsonObject {
                    put("receiverPublicKey", receiverPublicKey)
                    put("receiverName", receiverName)
                },
            ),
            deserializer = PairStart.serializer(),
            authenticated = true,
        )) {
            is Ok -> {
                // Keyed by the pair code, which the receiver polls with, so that checkPairStatus can
                // find the receiver's key pair once the peer claims it.
                pendingKeys[outcome.value.pairCode] = receiverKeys
                // If the server's expiresAt is missing or unparsable, expiry is counted from the
                // local clock, for example 1,000,000 + 900,000 = 1,900,000 ms.
                val expiresAt = ApiTimes.parseMillis(outcome.value.expiresAt)
                    ?: (clock() + PAIR_PENDING_EXPIRES_AT_DEFAULT_MILLIS)
                // A null fingerprint becomes empty rather than failing the session; claimPair
                // compares against this same kind of fingerprint.
                val fullFingerprint = KeyFingerprints.computeFingerprint(receiverPublicKey).orEmpty()
                Ok(
                    PairingSession(
                        pairId = outcome.value.pairCode,
                        expiresAtMillis = expiresAt,
                        receiverFingerprint = fullFingerprint,
                    )
                )
            }
            is Failure -> outcome
        }
    }

    // A code this instance never started, or one already resolved, returns Ok(null) without a
    // network call.
    override suspend fun checkPairStatus(pairId: String): Result<PendingPair?> {
        val receiverKeys = pendingKeys[pairId] ?: return Ok(null)
        return when (val outcome = apiClient.send(
            request = apiClient.buildRequest(path = "pair/status", pairId),
            deserializer = PairStatus.serializer(),
            authenticated = true,
        )) {
            is Ok -> {
                val confirmedPairId = outcome.value.pairId
                val peerPublicKey = outcome.value.senderPublicKey
                // Unclaimed or incomplete status is "not yet", and the keys stay in pendingKeys so
                // polling can go on.
                if (!outcome.value.claimed || confirmedPairId == null || peerPublicKey == null) {
                    Ok(null)
                } else {
                    // Removed before the key check, so after a key_mismatch the code can't be
                    // polled again and later calls return Ok(null).
                    pendingKeys.remove(pairId)
                    // The safety number is derived from both public keys. An InvalidKeyException
                    // means the peer's key is unusable and takes the mismatch branch.
                    val sessionSharedSecret = try {
                        KeyFingerprints.safetyNumber(
                            Base64.encode(receiverKeys.publicKey),
                            peerPublicKey,
                        )
                    } catch (e: InvalidKeyException) {
                        null
                    }
                    if (sessionSharedSecret != null) {
                        // This costs an extra pair/list request; the name falls back to a default
                        // rather than failing the pairing.
                        val fetchedPeerName = fetchDeviceName(confirmedPairId)
                        val encryptedPrivateKey = secretStore.encrypt(Base64.encode(receiverKeys.privateKey))
                        // Cached under the server's pairId, not the pair code, so confirmPair must
                        // be given that id.
                        pairs[confirmedPairId] = PairEntity(
                            pairId = confirmedPairId,
                            role = PairRole.RECEIVER,
                            peerName = fetchedPeerName,
                            peerPublicKey = peerPublicKey,
                            privateKey = encryptedPrivateKey,
                            createdAtMillis = clock(),
                        )
                        Ok(
                            PendingPair(
                                pairId = confirmedPairId,
                                peerName = fetchedPeerName,
                                safetyNumber = sessionSharedSecret,
                            )
                        )
                    } else {
                        // Remote rollback: remove the now-orphaned pair server-side.
                        apiClient.removePairRemote(confirmedPairId)
                        // Returned after the remote removal, whose own result is not checked.
                        Failure(ApiError("key_mismatch"))
                    }
                }
            }
            is Failure -> outcome
        }
    }

    // Mirrors the receiver flow from the sender side, using a fresh key pair on every call,
    // including retries.
    override suspend fun claimPair(
        pairCode: String,
        expectedSharedSecret: String?,
    ): Result<PendingPair?> {
        val senderKeys = PairCrypto.generate()
        val senderPublicKey = Base64.encode(senderKeys.publicKey)
        val senderName = deviceNameProvider() as String
        return when (val outcome = apiClient.send(
            request = apiClient.buildPost(
                path = "pair/claim",
                payload = buildJsonObject {
                    // The code is normalized before sending, so " ab12x " goes out as "AB12X".
                    put("pairCode", pairCode.trim().uppercase(Locale.ROOT))
                    put("senderPublicKey", senderPublicKey)
                    put("senderName", senderName)
                },
            ),
            deserializer = PairClaim.serializer(),
            authenticated = true,
        )) {
            is Ok -> {
                val sessionSharedSecret = try {
                    KeyFingerprints.safetyNumber(senderPublicKey, outcome.value.receiverPublicKey)
                } catch (e: InvalidKeyException) {
                    null
                }
                // A given expectedSharedSecret must equal the fingerprint of the receiver's public
                // key, the same value startPairing returns as receiverFingerprint. A null value
                // skips that comparison.
                if (sessionSharedSecret != null &&
                    (expectedSharedSecret == null ||
                     KeyFingerprints.computeFingerprint(outcome.value.receiverPublicKey) == expectedSharedSecret)
                ) {
                    // As on the receiver side, the private key is kept only in encrypted form, and
                    // it stays in memory until confirmPair persists it.
                    val encryptedPrivateKey = secretStore.encrypt(Base64.encode(senderKeys.privateKey))
                    pairs[outcome.value.pairId] = PairEntity(
                        pairId = outcome.value.pairId,
                        role = PairRole.SENDER,
                        peerName = outcome.value.receiverName,
                        peerPublicKey = outcome.value.receiverPublicKey,
                        privateKey = encryptedPrivateKey,
                        createdAtMillis = clock(),
                    )
                    Ok(
                        PendingPair(
                            pairId = outcome.value.pairId,
                            peerName = outcome.value.receiverName,
                            safetyNumber = sessionSharedSecret,
                        )
                    )
                } else {
                    // Remote rollback: remove the now-orphaned sender record server-side.
                    apiClient.removePairRemote(outcome.value.pairId)
                    Failure(ApiError("key_mismatch"))
                }
            }
            is Failure -> outcome
        }
    }

    // Fetches at most maxCalls pages, and each page is decrypted, stored and then acked. A page of
    // 4 items with 3 decoded gives ingested 3, dead 1. A maxCalls of 0 returns zero counts without
    // any request.
    override suspend fun fetchInbox(maxCalls: Int): Result<InboxResult> {
        var ingested = 0
        var dead = 0
        repeat(maxCalls) {
            val response = apiClient.send(
                request = apiClient.buildRequest(path = "pair/inbox"),
                deserializer = ListSerializer(InboxItem.serializer()),
                authenticated = true,
            )
            when (response) {
                is Ok -> {
                    // An empty page means the inbox is drained, so the loop ends early.
                    if (response.value.isEmpty()) {
                        return Ok(InboxResult(ingested = ingested, dead = dead))
                    }
                    for (item in response.value) {
                        // Undecryptable items are counted as dead and still acked.
                        val decoded = decryptInboxItem(
                            id = item.id,
                            pairId = item.pairId,
                            senderKey = item.ciphertext,
                            iv = item.nonce,
                        )
                        // Items for unknown pairs, sender-role pairs or failed decryption all come
                        // back null and are counted as dead.
                        if (decoded != null) {
                            ingested++
                            dao.insertInboxAtomic(decoded)
                        } else {
                            dead++
                        }
                    }
                    // Ack the whole page, including dead ids.
                    val ids = response.value.map { it.id }
                    // A failed ack ends the loop but still reports success with the counts so far,
                    // including this page's stored items.
                    when (apiClient.sendUnit(
                        apiClient.buildAck(
                            path = "pair/inbox/ack",
                            buildJsonObject {
                                putJsonArray("ids") {
                                    for (id in ids) {
                                        add(id)
                                    }
                                }
                            },
                        )
                    )) {
                        is Ok -> {}
                        is Failure -> {
                            return Ok(InboxResult(ingested = ingested, dead = dead))
                        }
                    }
                }
                is Failure -> {
                    // A send failure after earlier progress is reported as Ok with the counts. For
                    // example, 3 ingested and 1 dead on page one, then a failure on page two,
                    // gives Ok(3, 1). A failure on the first call is returned as is.
                    return if (ingested + dead > 0) {
                        Ok(InboxResult(ingested = ingested, dead = dead))
                    } else {
                        response
                    }
                }
            }
        }
        // Reached only when every one of the maxCalls pages was non-empty and acked.
        return Ok(InboxResult(ingested = ingested, dead = dead))
    }

    // Removing from the cache makes a second confirm of the same id return not_found.
    override suspend fun confirmPair(pairId: String): Result<PairedPeer> {
        // Only pairs cached by this instance can be confirmed here. Pairs known only to the dao give
        // not_found.
        val pair = pairs.remove(pairId) ?: return Failure(ApiError("not_found"))
        dao.insertPair(pair)
        return Ok(PairedPeer(pairId = pair.pairId, peerName = pair.peerName))
    }

    // True if the dao counts at least one receiver pair.
    override suspend fun hasReceiverPairs(): Boolean = dao.countReceiverPairs() > 0

    // Decrypts the stored private key, decodes it and the peer's public key, and combines them
    // with pairId into the key that PairCrypto.decryptPayload takes. It returns null for an
    // unknown pair, an invalid key or a failed decryption.
    override suspend fun loadPairKey(pairId: String): ByteArray? {
        val pair = dao.pairById(pairId) ?: return null
        return try {
            val privateKeyBase64 = secretStore.decrypt(pair.privateKey)
            val privateKey = PairCrypto.decode(privateKeyBase64)
            val publicKey = PairCrypto.decode(pair.peerPublicKey)
            PairCrypto.combine(privateKey, publicKey, pairId)
        } catch (e: InvalidKeyException) {
            null
        } catch (e: SecretDecryptionException) {
            // Stored private key that can't be decrypted yields no key.
            null
        }
    }

    // Here senderKey is the item's ciphertext and iv its nonce, as fetchInbox passes them.
    override suspend fun decryptInboxItem(
        id: String,
        pairId: String,
        senderKey: String,
        iv: String,
    ): InboxMessageEntity? {
        val pair = dao.pairById(pairId) ?: return null
        // Only pairs where this device is the RECEIVER can decrypt inbox items.
        if (pair.role != PairRole.RECEIVER) return null
        // Reads the pair from the dao a second time inside loadPairKey.
        val key = loadPairKey(pairId) ?: return null
        return try {
            val plainText = PairCrypto.decryptPayload(
                pairId = pairId,
                ciphertext = senderKey,
                nonce = iv,
                key = key,
            )
            // Malformed payloads raising IllegalArgumentException, like invalid keys, yield null,
            // which fetchInbox counts as dead.
            val payload = PairPayload.decode(plainText)
            // The fields are positional and follow the payload, and the last one is the local
            // receipt time from clock.
            InboxMessageEntity(
                id,
                pairId,
                pair.peerName,
                payload.kind,
                payload.sender,
                payload.title,
                payload.body,
                payload.receivedAt,
                payload.simSlot,
                payload.app,
                clock(),
            )
        } catch (e: InvalidKeyException) {
            null
        } catch (e: IllegalArgumentException) {
            null
        }
    }

    // Fetches the whole pair list and returns the peer name matching pairId. A missing entry, a
    // blank name or a failed request all give "Android phone".
    private suspend fun fetchDeviceName(pairId: String): String {
        // Looks up the peer's name in the pair list.
        return when (val response = apiClient.send(
            request = apiClient.buildRequest("pair/list"),
            deserializer = ListSerializer(PairListItem.serializer()),
            authenticated = true,
        )) {
            is Ok -> response.value.firstOrNull { it.pairId == pairId }?.peerName
                ?.takeIf { it.isNotBlank() }
                ?: "Android phone"
            is Failure -> "Android phone"
        }
    }

    // Local data and its outbox are deleted first, so the pair is gone locally even if the remote
    // removal fails.
    override suspend fun deletePair(pairId: String) {
        dao.deletePairWithOutbox(pairId)
        // Best-effort remote teardown: local removal already happened.
        apiClient.removePairRemote(pairId)
    }

    private companion object {
        // Fallback when pair/start's expiry is absent or unparsable.
        const val PAIR_PENDING_EXPIRES_AT_DEFAULT_MILLIS = 15 * 60 * 1000L
    }
}
