package dev.trei.priviria.net

import api.ApiError
import api.ApiTimes
import api.Credentials
import api.Failure
import api.Ok
import api.RETRYABLE_HTTP_CODES
import api.RegistrationInfo
import api.Result
import api.ResultMapper
import java.io.IOException
import java.util.UUID
import kotlin.math.pow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import storage.CredentialStore

/**
 * Backend API client. Registers this installation, re-registers on 401, and
 * coalesces concurrent re-registrations so a burst of 401s triggers a single one.
 */
class NetworkClient(
    private val httpClient: OkHttpClient,
    private val credentials: CredentialStore,
    private val registrationInfo: () -> RegistrationInfo,
    private val callbacks: (String, ApiError) -> Unit,
) {
    companion object {
        private val JSON_MEDIA_TYPE = "application/json; charset=utf-8".toMediaType()
        private val JSON = Json { ignoreUnknownKeys = true }

        // Path segments that are plain lowercase words; used to name endpoints.
        private val JSON_REGEX = Regex("[a-z]+")
    }

    private val retryDelay: suspend (Long) -> Unit = { delayMillis -> delay(delayMillis) }

    /**
     * trimEnd drops the trailing slash so the base path ends at the last real segment and
     * addPathSegments appends directly after it.
     */
    private val baseUrl = ServerUrls.of("priviria.api.url", "https://api.sms-relay.example/priviria/").trimEnd('/').toHttpUrl()

    /** Single-flight guard for register/re-register. */
    private val mutex = Mutex()

    /** `DELETE`s this device's registration. A 401 also counts as success. */
    suspend fun deleteDevice(creds: Credentials): Result<Unit> {
        val request = urlRequest("device").delete()
        applyAuth(request, creds)
        // This goes straight to executeWithRetry with the given credentials, so a 401 never
        // triggers re-registration here.
        return when (val sent = executeWithRetry(request.build())) {
            is Ok -> Ok(Unit)
            is Failure -> if (sent.error.httpStatus == 401) Ok(Unit) else sent
        }
    }

    /**
     * Confirms the email-forwarding code sent to [email]. Returns the confirmed recipient.
     */
    suspend fun confirmEmail(email: String, code: String): Result<String> {
        val body = buildJsonObject {
            put("email", email)
            put("code", code)
        }
        val request = postRequest("email/verify/confirm", body)
        return when (val sent = send(request, RecipientResponse.serializer(), authenticated = true)) {
            is Ok -> Ok(sent.value.recipientId)
            is Failure -> sent
        }
    }

    /** `DELETE`s one forwarding pair. */
    suspend fun deletePair(shortCode: String): Result<Unit> {
        val request = urlRequest("pair", shortCode).delete()
        return sendUnit(request)
    }

    /**
     * Names an endpoint for [callbacks]: `api.<method>.<path>`, built from the
     * lowercase-word path segments after the base path. No network I/O.
     */
    fun endpointName(request: Request): String {
        // The base URL is built without a trailing slash, so it has no empty segment; filtering
        // keeps the count correct either way.
        val baseUrlSegments = baseUrl.pathSegments.filter { it.isNotEmpty() }
        // Segments are kept from after the base path until the first one that is not all lowercase
        // letters. For example, DELETE .../pair/AB12 gives "api.delete.pair", so per-item values
        // such as short codes stay out of the name.
        val affixUrlSegments = request.url.pathSegments.drop(baseUrlSegments.count()).takeWhile { it.matches(JSON_REGEX) }
        val methodName = request.method.lowercase()
        val pathName = affixUrlSegments.joinToString("/")
        return "api.$methodName.${pathName}"
    }

    /**
     * Executes a BUILDER-BASED request with optional authentication. If [auth]
     * is true, ensures credentials are present (re-registering if needed), applies them
     * to the request, and performs it. If a 401 is returned, re-registers and
     * retries once.
     */
    private suspend fun executeWithAuth(request: Request.Builder, auth: Boolean): Result<String> {
        if (!auth) {
            return executeWithRetry(request.build())
        }

        // Get or refresh credentials before making the call
        val creds = credentials.getCredentials() ?: when (val refreshed = refreshCredentials(null)) {
            is Ok -> refreshed.value
            is Failure -> return refreshed
        }

        // First attempt with these credentials
        applyAuth(request, creds)
        val response = executeWithRetry(request.build())
        // Only a 401 leads to re-registration; success and every other failure go back to the
        // caller unchanged.
        if (response !is Failure || response.error.httpStatus != 401) {
            return response // Return success or other errors immediately
        }

        // Got a 401, so our credentials are no longer valid.
        // Refresh them and possibly get a new set.
        val newCreds = when (val refreshed = refreshCredentials(creds)) {
            is Ok -> refreshed.value
            is Failure -> return refreshed
        }

        // Re-apply the new credentials and retry the call once.
        applyAuth(request, newCreds)
        // The builder already holds the old headers; applyAuth uses header(), which replaces them.
        // This second attempt is final, so another 401 is returned as is.
        return executeWithRetry(request.build())
    }

    /** Sets this device's id and bearer secret on [request]. */
    private fun applyAuth(request: Request.Builder, creds: Credentials) {
        request.header("X-Device-Id", creds.deviceId)
        request.header("Authorization", "Bearer ${creds.secret}")
    }

    /** Starts a request for an API path. */
    private fun urlRequest(path: String, vararg path2: String) = Request.Builder().url(urlFor(path, *path2))

    /** Builds a `GET` request for an API path. */
    fun getRequest(path: String, vararg path2: String) = urlRequest(path, *path2).get()

    /** Builds a `POST` request with a JSON body for an API path. */
    private fun postRequest(path: String, body: JsonObject) = urlRequest(path).post(body.toString().toRequestBody(JSON_MEDIA_TYPE))

    /**
     * Like [postRequest], but tagged so that [executeWithRetry] may replay it.
     * Untagged `POST`s are sent at most once.
     */
    fun postRequestWithRetry(path: String, body: JsonObject) = postRequest(path, body).tag(ResultMapper::class.java, ResultMapper)

    fun endpoint(path: String) = getRequest(path)
    fun buildRequest(path: String, vararg path2: String) = getRequest(path, *path2)
    fun buildPost(path: String, payload: JsonObject) = postRequest(path, payload)
    fun jsonRequest(path: String, body: JsonObject) = postRequest(path, body)

    /** An inbox ack may be replayed: acknowledging the same ids again changes nothing. */
    fun buildAck(path: String, body: JsonObject) = postRequestWithRetry(path, body)

    /** Sends an authenticated `POST`; an [idempotent] one (it carries a clientMessageId) may be replayed. */
    suspend fun <R> post(request: Request.Builder, serializer: KSerializer<R>, idempotent: Boolean): Result<R> =
        send(if (idempotent) request.tag(ResultMapper::class.java, ResultMapper) else request, serializer, true)

    suspend fun <R> get(request: Request.Builder, serializer: KSerializer<R>, authenticated: Boolean) = send(request, serializer, authenticated)

    /** An authenticated no-op; on the first run it registers the device. */
    suspend fun ping() = sendUnit(getRequest("ping"))

    suspend fun removePair(pairId: String) = deletePair(pairId)
    suspend fun removePairRemote(pairId: String) = deletePair(pairId)

    /**
     * Registers this installation with the backend, persists
     * the credentials, and returns them.
     */
    private suspend fun register(): Result<Credentials> {
        val info = registrationInfo()
        // Locking on the store makes the read-or-create of installId atomic within this process,
        // so concurrent first registrations share one id. commit() writes synchronously, so the id
        // is stored before the request leaves.
        val installId = synchronized(credentials) {
            val prefs = credentials.prefs
            prefs.getString("installId", null) ?: UUID.randomUUID().toString()
                .also { prefs.edit().putString("installId", it).commit() }
        }
        val request = postRequest(
            "device/register",
            buildJsonObject {
                put("installId", installId)
                put("flavor", "direct")
                put("appVersion", "2026.11.22")
                info.fcmToken?.let { put("fcmToken", it) }
            },
        )
        // auth is false because registering is how credentials are first obtained; going through
        // the auth path here would recurse into refreshCredentials.
        return when (val sent = send(request, RegisterResponse.serializer(), authenticated = false)) {
            is Ok -> {
                val result = Ok(Credentials(deviceId = sent.value.deviceId, secret = sent.value.deviceSecret))
                // Credentials are persisted before returning, so refreshCredentials in other
                // coroutines sees them as changed and skips registering again.
                credentials.commit(result.value)
                result
            }
            is Failure -> sent
        }
    }

    /**
     * `PUT`s a refreshed `FCM` token to this device record. A 401 self-heals
     * through the auth path in [executeWithAuth].
     */
    suspend fun updateFcmToken(token: String) = sendUnit(urlRequest("device/fcm").put(buildJsonObject { put("fcmToken", token) }.toString().toRequestBody(JSON_MEDIA_TYPE)))

    /**
     * Refreshes credentials, coalescing concurrent calls. If [oldCreds] are
     * provided, we check if they've already been refreshed by another coroutine.
     * If current credentials differ from [oldCreds], we return the new ones without
     * actually registering again.
     */
    private suspend fun refreshCredentials(oldCreds: Credentials?): Result<Credentials> = mutex.withLock {
        val currentCreds = credentials.getCredentials()
        // Returning the stored credentials when they differ from oldCreds lets every coroutine
        // that hit a 401 with the same stale set wait on the mutex and reuse the first one's
        // registration. A null oldCreds still takes the stored set if one appeared while waiting.
        if (currentCreds != null && currentCreds != oldCreds) {
            // Already refreshed by a concurrent coroutine
            Ok(currentCreds)
        } else {
            // Need to register
            register()
        }
    }

    /**
     * Executes [request] on the IO dispatcher. A failure with a retryable status is
     * retried up to twice, after 400 ms and then 1200 ms, unless the request is a
     * `POST` without the retry tag or the error code is `forwarding_paused`.
     * Server errors other than 503 are reported through [callbacks].
     */
    private suspend fun executeWithRetry(request: Request): Result<String> {
        var attempts = 0
        val isPostRequest = request.method == "POST"
        // Non-POST methods are always replayable; a POST is replayed only when
        // postRequestWithRetry tagged it with ResultMapper.
        val isRetried = !isPostRequest || request.tag(ResultMapper::class.java) != null
        while (true) {
            val response: Result<String> = withContext(Dispatchers.IO) {
                try {
                    httpClient.newCall(request).execute().use { reply ->
                        val text = reply.body?.string().orEmpty()
                        // The body is read inside use() so the response is always closed. An error
                        // body gives the server's code, reason and reset time.
                        if (reply.isSuccessful) Ok(text) else Failure(errorOf(reply.code, text))
                    }
                } catch (e: IOException) {
                    // -1 marks a transport failure, so it never matches a real HTTP status in the
                    // 401 or >= 500 checks.
                    Failure(ApiError("network", -1, null, null))
                }
            }

            if (response is Failure) {
                // A network failure carries status -1, so it is retried only if
                // RETRYABLE_HTTP_CODES contains -1. A 503 with forwarding_paused is not retried.
                val shouldRetry = isRetried && attempts < 2 && response.error.httpStatus in RETRYABLE_HTTP_CODES && response.error.code != "forwarding_paused"

                if (shouldRetry) {
                    // Backoff is 400 * 3^attempts ms: 400 after the first failure, 1200 after the
                    // second; a third failure is returned because attempts has reached 2.
                    val backoff = 400L * 3.0.pow(attempts).toLong()
                    retryDelay(backoff)
                    attempts++
                    continue
                }
                // Report server errors; a 503 isn't reported.
                if (response.error.httpStatus >= 500 && response.error.httpStatus != 503) {
                    callbacks(endpointName(request), response.error)
                }
            }
            return response
        }
    }

    /** Sends an authenticated request, discarding the response body. */
    suspend fun sendUnit(request: Request.Builder): Result<Unit> = when (val sent = executeWithAuth(request, auth = true)) {
        is Ok -> Ok(Unit)
        is Failure -> sent
    }

    /**
     * Sends [request], applying the auth headers when [authenticated] is true, and decodes
     * the body with [deserializer]. A body that doesn't decode is reported and
     * returned as a `malformed` failure.
     */
    suspend fun <R> send(request: Request.Builder, deserializer: KSerializer<R>, authenticated: Boolean): Result<R> {
        // Execute the request with authentication and any necessary retries
        val response = executeWithAuth(request, authenticated)
        return when (response) {
            is Ok -> try {
                // JSON ignores unknown keys, so extra fields in the response do not cause a
                // malformed failure.
                Ok(JSON.decodeFromString(deserializer, response.value))
            } catch (e: IllegalArgumentException) {
                // The body doesn't have the expected shape.
                val error = ApiError("malformed", 200, null, null)
                // build() is called again only to get the method and URL for the endpoint name;
                // the request is not sent a second time.
                callbacks(endpointName(request.build()), error)
                Failure(error)
            }
            is Failure -> response
        }
    }

    /** Reads the server's `{"error":{"code","reason","resetAt"}}`; another body keeps only the status. */
    private fun errorOf(status: Int, text: String): ApiError {
        val error = try {
            JSON.parseToJsonElement(text).jsonObject["error"]?.jsonObject
        } catch (e: IllegalArgumentException) {
            null
        }
        fun field(name: String) = (error?.get(name) as? JsonPrimitive)?.contentOrNull
        return ApiError(field("code") ?: "http_error", status, ApiTimes.parseMillis(field("resetAt")), field("reason"))
    }

    /**
     * Builds a URL under the base URL. [path] may hold several `/`-separated
     * segments; each of [path2] is added as one encoded segment.
     */
    private fun urlFor(path: String, vararg path2: String) = baseUrl.newBuilder().apply {
        addPathSegments(path)
        // Each of path2 is added as one encoded segment, so a value that holds '/' stays a single
        // segment.
        for (segment in path2) addPathSegment(segment)
    }.build()
}
