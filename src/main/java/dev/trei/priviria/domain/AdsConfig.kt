package dev.trei.priviria.domain

import kotlinx.serialization.Serializable

/** The ad part of [RemoteConfig]; a config without it shows no ads. */
@Serializable
data class AdsConfig(
    @JvmField val enabled: Boolean = false,
    @JvmField val suppressed: Boolean = false,
    @JvmField val unitId: String = "",
    val bannerUnitId: String = "",
)
