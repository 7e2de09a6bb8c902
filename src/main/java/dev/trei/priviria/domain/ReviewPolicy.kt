/*
 * Serializable review policy: an enabled flag, a launch minimum and two day spans, each with a
 * default.
 */
package dev.trei.priviria.domain

import kotlinx.serialization.Serializable

@Serializable
data class ReviewPolicy(
    val enabled: Boolean = true,
    val minLaunches: Int = 7,
    val cooldownDays: Int = 120,
    val negativeQuietDays: Int = 7,
)
