package dev.trei.priviria.domain

/** What a [DestinationSender] delivers: the rendered [text] and the message it came from. */
data class OutgoingMessage(
    val text: String,
    val sender: String,
    val body: String,
    val receivedAtMillis: Long,
    val source: SourceType,
    val simSlot: Int?,
    val title: String?,
    val app: String?,
    val ruleName: String,
    val deviceId: String,
    val deliveryId: String,
)
