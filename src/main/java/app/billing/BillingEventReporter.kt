/*
 * Turns a billing outcome into a flat JSON event and posts it over HTTP. buildEvent reads the user
 * reference provider and the clock when it is called, and report serializes the returned object
 * and posts it with the injected OkHttpClient.
 */
package app.billing

import dev.trei.priviria.net.ServerUrls
import dev.trei.priviria.domain.PaywallPackage
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

// Builds the JSON payload of a billing event.
class BillingEventReporter(
  private val http: OkHttpClient,
  private val userRefProvider: () -> String?,
) {

  private val appVersion = "2026.11.22"

  private val sandbox = false

  private val clock: () -> Long = ClockMillis

  private val endpointUrl = "https://api.vendor.example/billing/event"

  fun buildEvent(
    event: String?,
    plan: PaywallPackage,
    errorCode: String,
    errorMessage: String,
  ): JsonObject {
    // Keys are written in this fixed order; report() sends the payload.
    val body = buildJsonObject {
      put("product", "priviria")
      put("platform", "android")
      put("app_version", appVersion)
      // A null event is written as a JSON null value, not left out.
      put("event", event)
      put("plan_id", plan.id)
      put("product_id", plan.productId)
      put(
        "error_code",
        errorCode,
      )
      // Error messages over 300 characters keep only their first 300; shorter ones are sent
      // unchanged.
      put(
        "error_message",
        errorMessage.take(MAX_ERROR_MESSAGE_LEN),
      )
      // True exactly when the plan has a non-null freeTrial.
      put("is_trial", plan.freeTrial != null)
      put("sandbox", sandbox)
      // A null user reference becomes an empty string, so the key is always present.
      put("user_ref", userRefProvider() ?: "")
      put("ts", isoTimestamp(clock()))
    }
    return body
  }

  /** Posts [event] to the billing endpoint; a failed post is dropped, so telemetry never breaks a purchase. */
  fun report(event: JsonObject) {
    val request = Request.Builder().url(ServerUrls.of("priviria.billing.url", endpointUrl)).post(event.toString().toRequestBody(JSON_MEDIA_TYPE)).build()
    try {
      // Blocks the calling thread until a response arrives; any status is accepted, and the
      // response is closed to free its connection.
      http.newCall(request).execute().close()
    } catch (_: IOException) {
    }
  }

  private fun isoTimestamp(epochMillis: Long): String {
    // A new formatter is made on each call because SimpleDateFormat holds mutable state; the
    // output is UTC with milliseconds and a literal Z.
    val fmt = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
    fmt.timeZone = TimeZone.getTimeZone("UTC")
    return fmt.format(Date(epochMillis))
  }

  companion object {
    const val MAX_ERROR_MESSAGE_LEN = 300
    val JSON_MEDIA_TYPE: MediaType = "application/json; charset=utf-8".toMediaType()
  }
}
