/*
 * Carries a deviceId and deviceSecret pair, and decoding fails if either key is missing.
 */
package dev.trei.priviria.net

import kotlinx.serialization.Serializable

@Serializable
data class RegisterResponse(
  val deviceId: String,
  val deviceSecret: String,
)
