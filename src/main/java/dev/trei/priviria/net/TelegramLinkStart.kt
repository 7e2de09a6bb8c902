/*
 * Groups three required strings, code, deepLink and expiresAt, with expiresAt kept as unparsed
 * text.
 */
package dev.trei.priviria.net

import kotlinx.serialization.Serializable

@Serializable
data class TelegramLinkStart(
  val code: String,
  val deepLink: String,
  val expiresAt: String,
)
