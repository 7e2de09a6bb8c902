package dev.trei.priviria.domain

/** A purchase whose payment is still pending at the store. */
object Pending : EntitlementState
