package dev.trei.priviria.domain

/** Отправитель для одного типа назначения. */
interface DestinationSender {
    /**
     * The destination type this sender handles.
     */
    val type: DestinationType

    /**
     * A suspending call; encryption exceptions reach the caller.
     */
    suspend fun deliver(destination: Destination, message: OutgoingMessage, messageId: Long): ScheduleMarker
}
