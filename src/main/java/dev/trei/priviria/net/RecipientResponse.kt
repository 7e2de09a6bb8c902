/*
 * Holds one required recipientId string, decoded through kotlinx.serialization.
 */
package dev.trei.priviria.net

import kotlinx.serialization.Serializable

@Serializable
data class RecipientResponse(
  val recipientId: String,
)
