package dev.trei.priviria.domain

/** A Telegram link [code] with its [deepLink] and expiry time. */
public data class TelegramLink(
    val code: String,
    val deepLink: String,
    val expiresAtMillis: Long,
)
