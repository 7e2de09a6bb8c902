// Local replacement of the app's servers, not the real ones (they can't be had): the API server
// (https://api.sms-relay.example/priviria/, under /priviria/), the analytics tracker (https://api.tracker.example/hotApp/track,
// under /hotApp/track) and the release feed with its APK (https://updates.example/priviria/, under /updates/priviria/).
// Written from the app's client code (net/NetworkClient and its DTOs, RelayDestination, PairedDeviceDestination,
// PairRepositoryImpl, CrashReporter, AnalyticsTracker, app/update). State lives in memory; tests read and set it.
// Run on its own: java -cp <classes and deps> stubs.server.AppServer <port>
package stubs.server

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.security.SecureRandom
import java.time.Instant
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

class AppServer(private var port: Int = 0) {
    /** A message the server relayed: channel "email", "telegram" or "pair" (ciphertext only). */
    data class Relayed(val id: String, val channel: String, val deviceId: String, val to: String, val subject: String?, val text: String, val clientMessageId: String)
    /** A paired device's encrypted message waiting in the receiver's inbox. */
    data class InboxEntry(val id: String, val pairId: String, val receiverId: String, var ciphertext: String, var nonce: String, val createdAt: Long)

    private class Device(val id: String, val installId: String, var secret: String, var fcmToken: String?)
    private class PairRec(val id: String, val code: String, val receiverId: String, val receiverKey: String, val receiverName: String, val expiresAt: Long) {
        var senderId: String? = null; var senderKey = ""; var senderName = ""
    }
    private class Code(val deviceId: String, val target: String, val expiresAt: Long) {
        var attempts = 0; var linkId: String? = null; var chatTitle: String? = null
    }
    private class Fail(val status: Int, val code: String, val reason: String? = null, val resetAt: Long? = null) : Exception(code)

    private val lock = Any()
    private val random = SecureRandom()
    private val devices = LinkedHashMap<String, Device>()
    private val pairs = LinkedHashMap<String, PairRec>()
    private val inbox = ArrayList<InboxEntry>()
    private val emailCodes = HashMap<String, Code>()          // deviceId|email -> code sent by e-mail
    private val sentCodes = HashMap<String, String>()         // email -> last code sent
    private val recipients = HashMap<String, Pair<String, String>>() // recipientId -> (deviceId, email)
    private val linkCodes = HashMap<String, Code>()           // Telegram link code -> pending link
    private val links = HashMap<String, Pair<String, String>>()      // linkId -> (deviceId, chat title)
    private val receipts = HashMap<String, JsonObject>()      // deviceId|channel|clientMessageId -> receipt
    private val relayCounts = HashMap<String, Int>()          // deviceId|day -> relays that day
    private val relayedList = ArrayList<Relayed>()
    private val ackedList = ArrayList<String>()
    private val crashList = ArrayList<JsonObject>()
    private val eventList = ArrayList<JsonObject>()
    private var release: Triple<Int, Boolean, ByteArray>? = null
    private var server: HttpServer? = null
    private var executor: ExecutorService? = null

    /** Clock for expiries and the daily relay quota; tests may replace it. */
    @Volatile var clock: () -> Long = { System.currentTimeMillis() }

    /** The remote config served at GET config (the fields of domain/RemoteConfig). */
    @Volatile var config: JsonObject = Json.parseToJsonElement(
        """{"limits":{"freeRules":1,"freeRelayPerDay":50,"premiumRelayPerDay":2000},"channels":{"email":true,"telegram":true,"pair":true},""" +
            """"telegramBotUsername":"PriviRiaRelayBot","minVersion":0,"killSwitch":false,"killSwitchMessage":"",""" +
            """"analytics":{"enabled":true},"retention":{"enabled":true}}""",
    ).jsonObject

    /** Starts (again, on the same port after [stop], keeping all state). */
    fun start(): AppServer = apply {
        val s = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
        executor = Executors.newCachedThreadPool().also { s.executor = it }
        s.createContext("/") { ex -> handle(ex) }
        s.start()
        port = s.address.port
        server = s
    }

    fun stop() {
        server?.stop(0); executor?.shutdownNow(); server = null
    }

    fun port(): Int = port
    fun baseUrl(): String = "http://127.0.0.1:$port/"
    fun apiBaseUrl(): String = baseUrl() + "priviria/"
    fun updatesBaseUrl(): String = baseUrl() + "updates/priviria/"
    fun analyticsUrl(): String = baseUrl() + "hotApp/track"

    /** Sets one config value by a dotted path, e.g. setConfig("limits.freeRules", JsonPrimitive(3)). */
    fun setConfig(path: String, value: JsonElement) {
        fun put(obj: JsonObject, keys: List<String>): JsonObject = JsonObject(obj + (keys[0] to
            if (keys.size == 1) value else put(obj[keys[0]] as? JsonObject ?: JsonObject(emptyMap()), keys.drop(1))))
        synchronized(lock) { config = put(config, path.split('.')) }
    }
    fun setKillSwitch(on: Boolean, message: String = "") {
        setConfig("killSwitch", JsonPrimitive(on)); setConfig("killSwitchMessage", JsonPrimitive(message))
    }
    fun setFreeRules(limit: Int) = setConfig("limits.freeRules", JsonPrimitive(limit))

    /** The latest release of the feed; null removes it. */
    fun setRelease(versionCode: Int, draft: Boolean = false, apk: ByteArray = ByteArray(0)) = synchronized(lock) { release = Triple(versionCode, draft, apk) }
    fun clearRelease() = synchronized(lock) { release = null }

    fun relayed(): List<Relayed> = synchronized(lock) { relayedList.toList() }
    fun crashReports(): List<JsonObject> = synchronized(lock) { crashList.toList() }
    fun analyticsEvents(): List<JsonObject> = synchronized(lock) { eventList.toList() }
    fun ackedIds(): List<String> = synchronized(lock) { ackedList.toList() }
    /** The receiver's queued messages (live objects: a test may tamper with them). */
    fun inbox(deviceId: String): List<InboxEntry> = synchronized(lock) { inbox.filter { it.receiverId == deviceId } }
    fun isRegistered(deviceId: String): Boolean = synchronized(lock) { deviceId in devices }
    fun deviceIds(): List<String> = synchronized(lock) { devices.keys.toList() }
    fun fcmToken(deviceId: String): String? = synchronized(lock) { devices[deviceId]?.fcmToken }
    /** The last verification code e-mailed to [email]. */
    fun verificationCode(email: String): String? = synchronized(lock) { sentCodes[email.trim().lowercase()] }
    /** Makes the device's secret invalid, so its next request gets 401 and it must register again. */
    fun revokeSecret(deviceId: String) = synchronized(lock) { devices[deviceId]?.secret = token(16) }

    /** What the relay bot does when the user presses Start with [code] in [chatTitle]; returns the linkId. */
    fun linkTelegram(code: String, chatTitle: String): String = synchronized(lock) {
        val c = linkCodes[code]?.takeIf { clock() < it.expiresAt } ?: throw IllegalArgumentException("no live link code $code")
        c.linkId ?: ("lnk_" + token(8)).also { c.linkId = it; c.chatTitle = chatTitle; links[it] = c.deviceId to chatTitle }
    }

    private fun handle(ex: HttpExchange) {
        try {
            val path = ex.requestURI.path
            if (path.startsWith("/updates/priviria/") && ex.requestMethod == "GET") return updates(ex, path.removePrefix("/updates/priviria/"))
            val (status, body) = synchronized(lock) {
                when {
                    path.startsWith("/priviria/") -> api(ex, path.removePrefix("/priviria/").trimEnd('/').split('/'))
                    path == "/hotApp/track" && ex.requestMethod == "POST" -> track(json(ex))
                    else -> throw Fail(404, "not_found")
                }
            }
            reply(ex, status, body?.toString()?.toByteArray(), "application/json")
        } catch (f: Fail) {
            val err = buildJsonObject {
                put("code", f.code); f.reason?.let { put("reason", it) }; f.resetAt?.let { put("resetAt", iso(it)) }
            }
            reply(ex, f.status, buildJsonObject { put("error", err) }.toString().toByteArray(), "application/json")
        } catch (t: Throwable) {
            reply(ex, 500, """{"error":{"code":"internal"}}""".toByteArray(), "application/json")
        }
    }

    private fun reply(ex: HttpExchange, status: Int, body: ByteArray?, type: String) {
        if (body != null) ex.responseHeaders.add("Content-Type", type)
        ex.sendResponseHeaders(status, body?.size?.toLong() ?: -1)
        body?.let { ex.responseBody.write(it) }
        ex.close()
    }

    private fun api(ex: HttpExchange, seg: List<String>): Pair<Int, JsonElement?> {
        val m = ex.requestMethod
        val route = "$m ${seg.joinToString("/")}"
        return when {
            route == "POST device/register" -> register(json(ex))
            route == "GET config" -> 200 to config
            route == "POST client-issues" -> crash(json(ex))
            route == "GET ping" || route == "POST ping" -> auth(ex).let { 200 to buildJsonObject { put("ok", true); put("deviceId", it.id); put("time", iso(clock())) } }
            route == "PUT device/fcm" -> { val d = auth(ex); d.fcmToken = str(json(ex), "fcmToken"); 204 to null }
            route == "DELETE device" -> deleteDevice(auth(ex))
            route == "POST email/verify/start" -> emailStart(auth(ex), json(ex))
            route == "POST email/verify/confirm" -> emailConfirm(auth(ex), json(ex))
            route == "POST telegram/link/start" -> linkStart(auth(ex))
            m == "GET" && seg.size == 4 && seg.take(3) == listOf("telegram", "link", "status") -> linkStatus(auth(ex), seg[3])
            route.startsWith("POST relay/") && seg.size == 2 -> relay(auth(ex), seg[1], json(ex))
            route == "POST pair/start" -> pairStart(auth(ex), json(ex))
            m == "GET" && seg.size == 3 && seg[0] == "pair" && seg[1] == "status" -> pairStatus(auth(ex), seg[2])
            route == "POST pair/claim" -> pairClaim(auth(ex), json(ex))
            route == "GET pair/list" -> pairList(auth(ex))
            route == "GET pair/inbox" -> pairInbox(auth(ex), ex.requestURI.query)
            route == "POST pair/inbox/ack" -> pairAck(auth(ex), json(ex))
            m == "DELETE" && seg.size == 2 && seg[0] == "pair" -> pairDelete(auth(ex), seg[1])
            else -> throw Fail(404, "not_found")
        }
    }

    // NetworkClient.applyAuth: X-Device-Id and "Authorization: Bearer <deviceSecret>"; 401 makes the client register again.
    private fun auth(ex: HttpExchange): Device {
        val d = devices[ex.requestHeaders.getFirst("X-Device-Id") ?: ""]
        if (d == null || ex.requestHeaders.getFirst("Authorization") != "Bearer ${d.secret}") throw Fail(401, "unauthorized")
        return d
    }

    // NetworkClient.register: {installId, flavor, appVersion, fcmToken?} -> RegisterResponse. The same installId keeps
    // its device and gets a new secret.
    private fun register(body: JsonObject): Pair<Int, JsonElement> {
        val installId = str(body, "installId")
        val d = devices.values.firstOrNull { it.installId == installId }?.also { it.secret = token(32) }
            ?: Device("dev_" + token(8), installId, token(32), null).also { devices[it.id] = it }
        opt(body, "fcmToken")?.let { d.fcmToken = it }
        return 200 to buildJsonObject { put("deviceId", d.id); put("deviceSecret", d.secret) }
    }

    private fun deleteDevice(d: Device): Pair<Int, JsonElement?> {
        devices.remove(d.id)
        pairs.values.filter { it.receiverId == d.id || it.senderId == d.id }.forEach { removePair(it) }
        emailCodes.values.removeAll { it.deviceId == d.id }
        linkCodes.values.removeAll { it.deviceId == d.id }
        recipients.values.removeAll { it.first == d.id }
        links.values.removeAll { it.first == d.id }
        receipts.keys.removeAll { it.startsWith(d.id + "|") }
        relayCounts.keys.removeAll { it.startsWith(d.id + "|") }
        return 204 to null
    }

    // CrashReporter's ClientIssuePayload, posted by IssueClient.
    private fun crash(body: JsonObject): Pair<Int, JsonElement> {
        listOf("source", "kind", "exceptionClass", "message", "stackRedacted").forEach { str(body, it) }
        crashList += body
        return 202 to buildJsonObject { put("id", "iss_" + token(6)) }
    }

    // AnalyticsTracker.sendEvent body (posted by TaskRunnable kind 12).
    private fun track(body: JsonObject): Pair<Int, JsonElement> {
        str(body, "eventName"); str(body, "userId")
        eventList += body
        return 200 to buildJsonObject { put("ok", true) }
    }

    private fun emailStart(d: Device, body: JsonObject): Pair<Int, JsonElement> {
        val email = str(body, "email").trim().lowercase()
        if (!Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+").matches(email)) throw Fail(400, "invalid", "email")
        val code = (100000 + random.nextInt(900000)).toString()
        val c = Code(d.id, code, clock() + 10 * 60_000)
        emailCodes["${d.id}|$email"] = c
        sentCodes[email] = code
        return 200 to buildJsonObject { put("sent", true); put("expiresAt", iso(c.expiresAt)) }
    }

    // NetworkClient.confirmEmail: {email, code} -> RecipientResponse(recipientId); reasons as api/ResultMapper names them.
    private fun emailConfirm(d: Device, body: JsonObject): Pair<Int, JsonElement> {
        val email = str(body, "email").trim().lowercase()
        val key = "${d.id}|$email"
        val c = emailCodes[key] ?: throw Fail(400, "invalid", "wrong_code")
        if (clock() >= c.expiresAt) { emailCodes.remove(key); throw Fail(400, "invalid", "expired") }
        if (str(body, "code").trim() != c.target) {
            if (++c.attempts >= 5) { emailCodes.remove(key); throw Fail(400, "invalid", "too_many_attempts") }
            throw Fail(400, "invalid", "wrong_code")
        }
        emailCodes.remove(key)
        val id = recipients.entries.firstOrNull { it.value == d.id to email }?.key
            ?: ("rcp_" + token(8)).also { recipients[it] = d.id to email }
        return 200 to buildJsonObject { put("recipientId", id) }
    }

    // TelegramLinkStart(code, deepLink, expiresAt); the deep link fits domain/TelegramLinkPatterns.
    private fun linkStart(d: Device): Pair<Int, JsonElement> {
        val bot = config["telegramBotUsername"]?.jsonPrimitive?.contentOrNull.orEmpty()
        if (bot.isBlank() || !channelOn("telegram")) throw Fail(403, "channel_unavailable")
        val code = token(6)
        val c = Code(d.id, code, clock() + 10 * 60_000).also { linkCodes[code] = it }
        return 200 to buildJsonObject { put("code", code); put("deepLink", "https://t.me/$bot?start=$code"); put("expiresAt", iso(c.expiresAt)) }
    }

    // TelegramLinkStatus(linked, linkId?, chatTitle?)
    private fun linkStatus(d: Device, code: String): Pair<Int, JsonElement> {
        val c = linkCodes[code]?.takeIf { it.deviceId == d.id } ?: throw Fail(404, "not_found")
        if (c.linkId == null && clock() >= c.expiresAt) throw Fail(400, "invalid", "expired")
        return 200 to buildJsonObject { put("linked", c.linkId != null); c.linkId?.let { put("linkId", it) }; c.chatTitle?.let { put("chatTitle", it) } }
    }

    // RelayDestination (relay/email {recipientId, subject, text, clientMessageId}, relay/telegram {linkId, text,
    // clientMessageId}) and PairedDeviceDestination (relay/pair {pairId, ciphertext, nonce, clientMessageId}) -> RelayReceipt.
    private fun relay(d: Device, channel: String, body: JsonObject): Pair<Int, JsonElement> {
        if (channel !in setOf("email", "telegram", "pair")) throw Fail(404, "not_found")
        val cmid = str(body, "clientMessageId")
        val key = "${d.id}|$channel|$cmid"
        receipts[key]?.let { return 200 to it }
        if (config["killSwitch"]?.jsonPrimitive?.contentOrNull == "true") throw Fail(503, "forwarding_paused")
        if (!channelOn(channel)) throw Fail(403, "channel_unavailable")
        val item: Relayed
        var pair: PairRec? = null
        val id = "msg_" + token(8)
        when (channel) {
            "email" -> {
                val (owner, email) = recipients[str(body, "recipientId")]?.takeIf { it.first == d.id } ?: throw Fail(404, "not_verified")
                item = Relayed(id, channel, owner, email, opt(body, "subject"), str(body, "text"), cmid)
            }
            "telegram" -> {
                val (owner, chat) = links[str(body, "linkId")]?.takeIf { it.first == d.id } ?: throw Fail(404, "not_linked")
                item = Relayed(id, channel, owner, chat, null, str(body, "text"), cmid)
            }
            else -> {
                pair = pairs[str(body, "pairId")]?.takeIf { it.senderId == d.id } ?: throw Fail(404, "not_found")
                item = Relayed(id, channel, d.id, pair.receiverId, null, str(body, "ciphertext"), cmid)
                str(body, "nonce")
            }
        }
        val day = clock() / 86_400_000
        val limit = (config["limits"] as? JsonObject)?.get("freeRelayPerDay")?.jsonPrimitive?.intOrNull ?: 50
        val used = relayCounts["${d.id}|$day"] ?: 0
        if (used >= limit) throw Fail(429, "quota_exceeded", resetAt = (day + 1) * 86_400_000)
        relayCounts["${d.id}|$day"] = used + 1
        pair?.let { inbox += InboxEntry(id, it.id, it.receiverId, item.text, str(body, "nonce"), clock()) }
        relayedList += item
        return 200 to buildJsonObject { put("id", id); put("remainingToday", limit - used - 1) }.also { receipts[key] = it }
    }

    // PairRepositoryImpl.startPairing: {receiverPublicKey, receiverName} -> PairStart (pairCode, expiresAt; pairId too).
    // Eight characters, as the code entry and QR scan check them (ValidationPatterns.codePattern).
    private fun pairStart(d: Device, body: JsonObject): Pair<Int, JsonElement> {
        val alphabet = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789"
        var code: String
        do { code = (1..8).map { alphabet[random.nextInt(alphabet.length)] }.joinToString("") } while (pairs.values.any { it.code == code })
        val p = PairRec("pair_" + token(8), code, d.id, str(body, "receiverPublicKey"), opt(body, "receiverName").orEmpty(), clock() + 10 * 60_000)
        pairs[p.id] = p
        return 200 to buildJsonObject { put("pairId", p.id); put("pairCode", p.code); put("expiresAt", iso(p.expiresAt)) }
    }

    private fun findPair(idOrCode: String) = pairs[idOrCode] ?: pairs.values.firstOrNull { it.code == idOrCode.uppercase() }

    // GET pair/status/{pairId or pairCode} -> PairStatus(claimed, pairId?, senderPublicKey?)
    private fun pairStatus(d: Device, idOrCode: String): Pair<Int, JsonElement> {
        val p = findPair(idOrCode)?.takeIf { it.receiverId == d.id } ?: throw Fail(404, "not_found")
        if (p.senderId == null && clock() >= p.expiresAt) throw Fail(400, "invalid", "expired")
        return 200 to buildJsonObject {
            put("claimed", p.senderId != null)
            if (p.senderId != null) { put("pairId", p.id); put("senderPublicKey", p.senderKey) }
        }
    }

    // {pairCode, senderPublicKey, senderName} -> PairClaim(pairId, receiverPublicKey, receiverName)
    private fun pairClaim(d: Device, body: JsonObject): Pair<Int, JsonElement> {
        val code = str(body, "pairCode").trim().uppercase()
        val p = pairs.values.firstOrNull { it.code == code && it.senderId == null } ?: throw Fail(400, "invalid", "wrong_code")
        if (clock() >= p.expiresAt) throw Fail(400, "invalid", "expired")
        if (p.receiverId == d.id) throw Fail(400, "invalid", "own_code")
        p.senderKey = str(body, "senderPublicKey"); p.senderName = opt(body, "senderName").orEmpty(); p.senderId = d.id
        return 200 to buildJsonObject { put("pairId", p.id); put("receiverPublicKey", p.receiverKey); put("receiverName", p.receiverName) }
    }

    // [PairListItem(pairId, role, peerName)] of the claimed pairs this device is in.
    private fun pairList(d: Device): Pair<Int, JsonElement> = 200 to buildJsonArray {
        pairs.values.filter { it.senderId != null && (it.receiverId == d.id || it.senderId == d.id) }.forEach { p ->
            val receiver = p.receiverId == d.id
            add(buildJsonObject { put("pairId", p.id); put("role", if (receiver) "receiver" else "sender"); put("peerName", if (receiver) p.senderName else p.receiverName) })
        }
    }

    // [InboxItem(id, pairId, ciphertext, nonce, createdAt)], oldest first, one page.
    private fun pairInbox(d: Device, query: String?): Pair<Int, JsonElement> {
        val limit = query?.split('&')?.firstOrNull { it.startsWith("limit=") }?.substringAfter('=')?.toIntOrNull()?.coerceIn(1, 100) ?: 50
        return 200 to buildJsonArray {
            inbox.filter { it.receiverId == d.id }.sortedBy { it.createdAt }.take(limit).forEach { e ->
                add(buildJsonObject { put("id", e.id); put("pairId", e.pairId); put("ciphertext", e.ciphertext); put("nonce", e.nonce); put("createdAt", iso(e.createdAt)) })
            }
        }
    }

    // {ids: [...]}: removes the device's acknowledged messages.
    private fun pairAck(d: Device, body: JsonObject): Pair<Int, JsonElement> {
        val ids = (body["ids"] as? JsonArray ?: throw Fail(400, "invalid", "ids")).map { it.jsonPrimitive.content }.toSet()
        val done = inbox.filter { it.receiverId == d.id && it.id in ids }
        inbox.removeAll(done.toSet()); ackedList += done.map { it.id }
        return 200 to buildJsonObject { put("acked", done.size) }
    }

    // DELETE pair/{pairId or pairCode} by either member; pending pairs too.
    private fun pairDelete(d: Device, idOrCode: String): Pair<Int, JsonElement?> {
        val p = findPair(idOrCode)?.takeIf { it.receiverId == d.id || it.senderId == d.id } ?: throw Fail(404, "not_found")
        removePair(p)
        return 204 to null
    }

    private fun removePair(p: PairRec) {
        pairs.remove(p.id); inbox.removeAll { it.pairId == p.id }
    }

    // Release feed for app/update (ReleaseInfo: url, draft, versionCode) and the APK its url names.
    private fun updates(ex: HttpExchange, file: String) {
        val r = synchronized(lock) { release }
        val host = ex.requestHeaders.getFirst("Host") ?: "127.0.0.1:$port"
        when {
            r != null && file == "latest.json" -> reply(ex, 200, buildJsonObject {
                put("url", "http://$host/updates/priviria/priviria-${r.first}.apk"); put("draft", r.second); put("versionCode", r.first)
            }.toString().toByteArray(), "application/json")
            r != null && file == "priviria-${r.first}.apk" -> reply(ex, 200, r.third, "application/vnd.android.package-archive")
            else -> reply(ex, 404, """{"error":{"code":"not_found"}}""".toByteArray(), "application/json")
        }
    }

    private fun channelOn(name: String) = (config["channels"] as? JsonObject)?.get(name)?.jsonPrimitive?.contentOrNull == "true"

    private fun json(ex: HttpExchange): JsonObject = try {
        Json.parseToJsonElement(ex.requestBody.readBytes().decodeToString()).jsonObject
    } catch (e: IllegalArgumentException) {
        throw Fail(400, "invalid", "json")
    }

    private fun opt(body: JsonObject, key: String) = (body[key] as? JsonPrimitive)?.contentOrNull
    private fun str(body: JsonObject, key: String) = opt(body, key)?.takeIf { it.isNotBlank() } ?: throw Fail(400, "invalid", key)
    private fun iso(millis: Long) = Instant.ofEpochMilli(millis).toString()
    private fun token(bytes: Int) = ByteArray(bytes).also { random.nextBytes(it) }.joinToString("") { "%02x".format(it) }

    companion object {
        @JvmStatic
        fun main(args: Array<String>) {
            val s = AppServer(args.firstOrNull()?.toInt() ?: 8080).start()
            println("API ${s.apiBaseUrl()}  analytics ${s.analyticsUrl()}  updates ${s.updatesBaseUrl()}")
        }
    }
}
