package app.pair

/** One inbox fetch: messages stored, and messages acknowledged without being stored (undecryptable). */
data class InboxResult(val ingested: Int, val dead: Int)
