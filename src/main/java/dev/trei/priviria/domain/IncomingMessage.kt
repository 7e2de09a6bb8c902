package dev.trei.priviria.domain

/**
 * One message candidate flowing through the engine.
 */
data class IncomingMessage(
    val source: SourceType,
    val sender: String,
    val body: String,
    val receivedAtMillis: Long,
    val simSlot: Int? = null,
    val app: String? = null,
    val title: String? = null,
    /** Phone-contact display name for [sender], if one was resolved. */
    val senderContactName: String? = null,
    /** Whether contacts could be read when the sender was resolved. */
    val contactsReadable: Boolean = false,
)
