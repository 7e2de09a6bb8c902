package dev.trei.priviria.domain

/** Success carrying [value]. */
@Suppress("UndocumentedPublicClass")
public data class Ok(public val value: Any?) : ContentMarker
