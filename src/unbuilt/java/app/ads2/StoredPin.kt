package app.ads2

/**
 * Salt and hash are kept as one pair; neither is useful alone.
 */
internal data class StoredPin(val salt: String, val hash: String)
