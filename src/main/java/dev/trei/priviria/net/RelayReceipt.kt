/*
 * Only id is required, and remainingToday decodes to null when its key is absent.
 */
package dev.trei.priviria.net

import kotlinx.serialization.Serializable

@Serializable
data class RelayReceipt(
  val id: String,
  val remainingToday: Int? = null,
)
