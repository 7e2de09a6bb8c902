// Local replacement of the Telegram Bot API (https://api.telegram.org/bot<token>/<method>), not the real API (it can't be
// had here): only getMe, getUpdates and sendMessage, as app/delivery/TelegramApi.kt calls them. It knows the bot
// tokens a test adds, holds the updates of users who wrote to a bot, and keeps what each bot sent per chat. An unknown
// token is answered as the real API does: 401 {"ok":false,"error_code":401,"description":"Unauthorized"}.
// Run on its own: java -cp <classes and deps> stubs.server.TelegramBotServer <port> [<token>=<botUsername> ...]
package stubs.server

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put

class TelegramBotServer(private var port: Int = 0) {
    private class Bot(val id: Long, val username: String) {
        val chats = HashMap<String, JsonObject>()
        val updates = ArrayList<JsonObject>()
        val sent = LinkedHashMap<String, MutableList<String>>()
    }

    private val bots = HashMap<String, Bot>()
    private var nextId = 1L
    private var server: HttpServer? = null
    private var executor: ExecutorService? = null

    fun start(): TelegramBotServer = apply {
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

    /** Makes [token] a valid bot token of the bot [username] (the bot id is the token's number before ':'). */
    @Synchronized fun addToken(token: String, username: String) {
        bots[token] = Bot(token.substringBefore(':').toLongOrNull() ?: (nextId++ + 7_000_000_000), username)
    }

    @Synchronized fun removeToken(token: String) { bots.remove(token) }

    /** A user (or a group, when [group]) writes [text] to the bot: an update for getUpdates; the bot may then write to that chat. */
    @Synchronized fun userMessage(token: String, chatId: Long, name: String, text: String = "/start", group: Boolean = false) {
        val bot = bots[token] ?: throw IllegalArgumentException("unknown token")
        val chat = buildJsonObject {
            put("id", chatId)
            if (group) { put("type", "group"); put("title", name) } else { put("type", "private"); put("first_name", name) }
        }
        bot.chats[chatId.toString()] = chat
        bot.updates += buildJsonObject {
            put("update_id", nextId++)
            put("message", buildJsonObject {
                put("message_id", nextId++)
                put("from", buildJsonObject { put("id", kotlin.math.abs(chatId)); put("is_bot", false); put("first_name", name) })
                put("chat", chat)
                put("date", System.currentTimeMillis() / 1000)
                put("text", text)
            })
        }
    }

    /** The texts the bot of [token] sent to [chatId], oldest first. */
    @Synchronized fun received(token: String, chatId: String): List<String> = bots[token]?.sent?.get(chatId)?.toList().orEmpty()

    private fun handle(ex: HttpExchange) {
        val (status, body) = try {
            answer(ex)
        } catch (e: IllegalArgumentException) {
            error(400, "Bad Request: can't parse JSON object")
        }
        val bytes = body.toString().toByteArray()
        ex.responseHeaders.add("Content-Type", "application/json")
        ex.sendResponseHeaders(status, bytes.size.toLong())
        ex.responseBody.write(bytes)
        ex.close()
    }

    private fun error(code: Int, description: String) =
        code to buildJsonObject { put("ok", false); put("error_code", code); put("description", description) }

    private fun ok(result: JsonElement) = 200 to buildJsonObject { put("ok", true); put("result", result) }

    private fun answer(ex: HttpExchange): Pair<Int, JsonObject> {
        val parts = ex.requestURI.path.trim('/').split('/')
        if (parts.size != 2 || !parts[0].startsWith("bot")) return error(404, "Not Found")
        val text = ex.requestBody.readBytes().decodeToString()
        val params = if (text.isBlank()) JsonObject(emptyMap()) else Json.parseToJsonElement(text).jsonObject
        synchronized(this) {
            val bot = bots[parts[0].removePrefix("bot")] ?: return error(401, "Unauthorized")
            return when (parts[1]) {
                "getMe" -> ok(buildJsonObject { put("id", bot.id); put("is_bot", true); put("first_name", bot.username); put("username", bot.username) })
                "getUpdates" -> ok(JsonArray(bot.updates.toList()))
                "sendMessage" -> sendMessage(bot, params)
                else -> error(404, "Not Found")
            }
        }
    }

    // TelegramApi.sendMessage: {chat_id, text, disable_web_page_preview}
    private fun sendMessage(bot: Bot, params: JsonObject): Pair<Int, JsonObject> {
        val chatId = (params["chat_id"] as? JsonPrimitive)?.contentOrNull ?: return error(400, "Bad Request: chat_id is empty")
        val text = (params["text"] as? JsonPrimitive)?.contentOrNull.orEmpty()
        val chat = bot.chats[chatId] ?: return error(400, "Bad Request: chat not found")
        if (text.isBlank()) return error(400, "Bad Request: message text is empty")
        if (text.length > 4096) return error(400, "Bad Request: message is too long")
        bot.sent.getOrPut(chatId) { ArrayList() } += text
        return ok(buildJsonObject {
            put("message_id", nextId++)
            put("from", buildJsonObject { put("id", bot.id); put("is_bot", true); put("first_name", bot.username); put("username", bot.username) })
            put("chat", chat)
            put("date", System.currentTimeMillis() / 1000)
            put("text", text)
        })
    }

    companion object {
        @JvmStatic
        fun main(args: Array<String>) {
            val s = TelegramBotServer(args.firstOrNull()?.toInt() ?: 8081)
            args.drop(1).forEach { s.addToken(it.substringBefore('='), it.substringAfter('=')) }
            s.start()
            println("Telegram Bot API at ${s.baseUrl()}")
        }
    }
}
