package com.google.android.gms.internal.ads

import api.ApiTimes
import api.ResultMapper
import app.ads.MappingFunction1
import app.delivery.PairRepository
import app.delivery.TelegramApi
import dev.trei.priviria.domain.ContentMarker
import dev.trei.priviria.domain.TelegramLink
import dev.trei.priviria.net.NetworkClient
import dev.trei.priviria.net.TelegramLinkStart
import dev.trei.priviria.net.TelegramLinkStatus
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/**
 * The app's destination-setup service (AppContainer builds it as `DestinationSetup(0)`): the Telegram
 * relay's link, the e-mail relay's code, the own bot's check and chat, and the sending side of pairing. Each answer is
 * a domain Ok or Failed2 (ResultMapper).
 */
class DestinationSetup(@Suppress("UNUSED_PARAMETER") kind: Int) {
    lateinit var clock: () -> Long
    lateinit var network: NetworkClient
    lateinit var telegram: TelegramApi
    lateinit var pairRepository: PairRepository

    /** Starts a Telegram relay link: Ok(TelegramLink) with the bot's deep link. */
    suspend fun startTelegramLink(): ContentMarker =
        ResultMapper.map(network.post(network.buildPost("telegram/link/start", JsonObject(emptyMap())), TelegramLinkStart.serializer(), false)) {
            val start = it as TelegramLinkStart
            TelegramLink(start.code, start.deepLink, ApiTimes.parseMillis(start.expiresAt) ?: (clock() + 600_000))
        }

    /** Ok(LinkedChat) once the user pressed Start in the relay bot with [code], Ok(null) before. */
    suspend fun telegramLinkStatus(code: String): ContentMarker =
        ResultMapper.map(network.get(network.buildRequest("telegram/link/status", code), TelegramLinkStatus.serializer(), true), MappingFunction1(7))

    /** Mails a code to [email]. */
    suspend fun sendEmailCode(email: String?): ContentMarker =
        ResultMapper.map(network.post(network.buildPost("email/verify/start", buildJsonObject { put("email", email) }), JsonObject.serializer(), false)) { Unit }

    /** Confirms [email] with the mailed [code]: Ok(recipientId). */
    suspend fun confirmEmail(email: String, code: String): ContentMarker = ResultMapper.map(network.confirmEmail(email, code), MappingFunction1(9))

    /** Claims the receiving phone's [code], checking its key against [fingerprint] when scanned: Ok(PendingPair). */
    suspend fun claimPair(code: String, fingerprint: String?): ContentMarker =
        // The QR carries the fingerprint upper-cased (InputHandler); KeyFingerprints writes it in lower case.
        ResultMapper.map(pairRepository.claimPair(code, fingerprint?.lowercase()), MappingFunction1(10))

    /** Keeps the claimed pair once the safety numbers matched: Ok(PairedPeer). */
    suspend fun confirmPair(pairId: String): ContentMarker = ResultMapper.map(pairRepository.confirmPair(pairId), MappingFunction1(6))

    /** The own bot's token check: TokenValid, TokenInvalid or TokenCheckFailed. */
    suspend fun checkBot(token: String): Any = telegram.getMe(token)

    /** The newest chat that wrote to the own bot, or null. */
    suspend fun findChat(token: String) = telegram.getUpdates(token)
}
