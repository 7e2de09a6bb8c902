package dev.trei.priviria.domain

/** A linked chat, identified by [linkId]. */
data class LinkedChat(val linkId: String, val chatTitle: String)
