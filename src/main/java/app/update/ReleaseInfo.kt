package app.update

import kotlinx.serialization.Serializable

/** The latest release as the update feed names it. */
@Serializable
class ReleaseInfo(@JvmField val url: String, @JvmField val draft: Boolean, @JvmField val versionCode: Int)
