package dev.trei.priviria.domain

import kotlinx.serialization.Serializable

/** The analytics switch of [RemoteConfig]. */
@Serializable
data class AnalyticsConfig(
    val enabled: Boolean = true,
)
