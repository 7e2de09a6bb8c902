package dev.trei.priviria.domain

/**
 * A received message as kept in the local inbox.
 */
data class InboxMessage(
    val id: String,
    val peerName: String,
    val kind: String,
    val sender: String,
    val title: String?,
    val body: String,
    val receivedAtMillis: Long,
    val simSlot: Int?,
)
