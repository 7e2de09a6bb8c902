/*
 * Only linked is required, and linkId and chatTitle decode to null when their keys are missing.
 */
package dev.trei.priviria.net

import kotlinx.serialization.Serializable

@Serializable
data class TelegramLinkStatus(
  val linked: Boolean,
  val linkId: String? = null,
  val chatTitle: String? = null,
)
