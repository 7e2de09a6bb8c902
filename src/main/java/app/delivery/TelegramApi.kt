/*
 * Calls the Telegram Bot API directly over OkHttp for token checks, chat discovery and message
 * sending. callApi is the shared transport: it builds the URL from a configurable base plus
 * "bot<token>" and the method name. It returns the status code and the body parsed as a JSON
 * object, or null when the call throws IOException. getMe, getUpdates and sendMessage each
 * interpret that pair in their own way: as a token verdict, the newest chat seen, or a schedule
 * marker.
 */
package app.delivery

import dev.trei.priviria.domain.PermanentFailure
import dev.trei.priviria.domain.RetryableFailure
import dev.trei.priviria.domain.ScheduleMarker
import dev.trei.priviria.net.ServerUrls
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.IOException

class TelegramApi(private val client: OkHttpClient) {

    /**
     * The base URL comes from a configurable server setting, with the public Bot API as the
     * default.
     */
    private val baseUrl = ServerUrls.of("priviria.telegram.url", "https://api.telegram.org/").toHttpUrl()

    /** Calls a Bot API method; null when the request could not be completed. */
    suspend fun callApi(token: String, method: String, body: JsonObject?): Pair<Int, JsonObject?>? {
        // The token goes into the path as the segment "bot<token>", followed by the method name.
        val url = baseUrl.newBuilder()
            .addPathSegment("bot$token")
            .addPathSegment(method)
            .build()
        val request = Request.Builder()
            .url(url)
            .apply {
                // A body makes the request a JSON POST. Without one it is a GET.
                if (body != null) {
                    post(body.toString().toRequestBody(JSON_MEDIA_TYPE))
                } else {
                    get()
                }
            }
            .build()
        // The blocking execute runs on the IO dispatcher. Only IOException becomes null, while a
        // malformed JSON body gives a null body.
        return withContext(Dispatchers.IO) {
            try {
                client.newCall(request).execute().use { response ->
                    val bodyString = response.body?.string()
                    // The status code is kept even when the body is empty, is not JSON, or is not
                    // an object.
                    response.code to bodyString?.let { runCatching { Json.parseToJsonElement(it) }.getOrNull() as? JsonObject }
                }
            } catch (_: IOException) {
                null
            }
        }
    }

    /** Returns [TokenValid], [TokenInvalid] or [TokenCheckFailed]. */
    suspend fun getMe(token: String): Any {
        // A transport failure is reported as a failed check, not as an invalid token.
        val response = callApi(token, "getMe", null) ?: return TokenCheckFailed
        val (code, body) = response
        // Status 401 or 404 is treated as a rejected token before the body is looked at.
        if (code == 401 || code == 404) return TokenInvalid
        val username = body?.get("result")?.jsonObject?.get("username")?.jsonPrimitive?.contentOrNull
        // A 200 reply without result.username still counts as a failed check.
        return if (code == 200 && username != null) TokenValid(username) else TokenCheckFailed
    }

    suspend fun getUpdates(token: String): Result<TelegramChat?> {
        val response = callApi(token, "getUpdates", null)
            ?: return Result.failure(IOException("unreachable"))
        val (code, body) = response
        if (code != 200 || body == null) return Result.failure(IOException("status $code"))
        // The updates are reversed so that the newest one is examined first.
        val result = body["result"]?.jsonArray?.reversed()
            ?: return Result.success(null)
        // Picks the newest update that has a chat under message, channel_post or my_chat_member.
        val message = result.firstNotNullOfOrNull { update ->
            (update.jsonObject["message"] ?: update.jsonObject["channel_post"] ?: update.jsonObject["my_chat_member"])
                ?.jsonObject?.get("chat")?.jsonObject
        } ?: return Result.success(null)
        val id = message["id"]?.jsonPrimitive?.contentOrNull ?: return Result.success(null)
        // The display title falls back from title to username to first_name, and then to the id
        // itself. For example, a private chat with only first_name "Ann" gets the title "Ann".
        val title = listOf("title", "username", "first_name").firstNotNullOfOrNull { key ->
            message[key]?.jsonPrimitive?.contentOrNull
        } ?: id
        return Result.success(TelegramChat(id, title))
    }

    suspend fun sendMessage(token: String, chatId: String, text: String): ScheduleMarker {
        val body = buildJsonObject {
            put("chat_id", chatId)
            // The text is cut to its first 4096 characters before sending.
            put("text", text.take(4096))
            put("disable_web_page_preview", true)
        }
        // A null from callApi means an IOException, which is retried as a network failure.
        val (code, _) = callApi(token, "sendMessage", body)
            ?: return RetryableFailure("NETWORK")
        return when (code) {
            // These statuses point to a bad chat or token, so they end delivery and ask for a
            // relink.
            400, 401, 403, 404 -> PermanentFailure("TELEGRAM_$code", relink = true)
            else -> HttpStatusClassifier.classify(code, "TELEGRAM")
        }
    }

    companion object {
        private val JSON_MEDIA_TYPE = "application/json; charset=utf-8".toMediaType()
    }
}
