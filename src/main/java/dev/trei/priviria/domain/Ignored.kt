package dev.trei.priviria.domain

/** A purchase the user cancelled: not an error, so nothing is shown. */
object Ignored : EntitlementState
