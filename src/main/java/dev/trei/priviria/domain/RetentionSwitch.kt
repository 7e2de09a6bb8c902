/*
 * Serializable retention flag nested in the remote config, enabled unless set otherwise.
 */
package dev.trei.priviria.domain

import kotlinx.serialization.Serializable

@Serializable
data class RetentionSwitch(
    val enabled: Boolean = true,
)
