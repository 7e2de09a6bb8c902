package dev.trei.priviria.domain

/** Failure carrying the setup [problem]. */
@Suppress("UndocumentedPublicClass")
public data class Failed2(public val problem: SetupProblem) : ContentMarker
