package dev.trei.priviria.observability

import kotlinx.serialization.Serializable

/** One crash report as CrashReporter builds it; message and stack are already redacted. */
@Serializable
data class ClientIssuePayload(
    val source: String,
    val kind: String,
    val exceptionClass: String,
    val message: String,
    val packageName: String,
    val appVersion: String,
    val appVersionCode: String,
    val stackRedacted: String,
)
