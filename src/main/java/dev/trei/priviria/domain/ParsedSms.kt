package dev.trei.priviria.domain

/** Minimal, framework-free representation of an incoming SMS. */
data class ParsedSms(
    val sender: String,
    val body: String,
    val timestampMillis: Long,
)
