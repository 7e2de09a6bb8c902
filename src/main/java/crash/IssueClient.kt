package crash

import dev.trei.priviria.net.ServerUrls
import dev.trei.priviria.observability.ClientIssuePayload
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/** Posts crash reports to the server's `client-issues`; [httpClient] gives the app's OkHttpClient when first needed. */
class IssueClient(private val httpClient: () -> Any?) {
    /** A refused report throws IOException, as a failed transfer does. */
    suspend fun post(payload: ClientIssuePayload) = withContext(Dispatchers.IO) {
        val url = ServerUrls.of("priviria.api.url", "https://api.sms-relay.example/priviria/").trimEnd('/') + "/client-issues"
        val body = Json.encodeToString(ClientIssuePayload.serializer(), payload).toRequestBody("application/json; charset=utf-8".toMediaType())
        (httpClient() as OkHttpClient).newCall(Request.Builder().url(url).post(body).build()).execute().use { reply ->
            if (!reply.isSuccessful) throw IOException("HTTP ${reply.code}")
        }
    }
}
