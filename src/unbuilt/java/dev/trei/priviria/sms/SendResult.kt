package dev.trei.priviria.sms

/**
 * The synchronous outcome of handing a message to SmsManager. This reports how
 * the message made it out the door; delivery is confirmed asynchronously.
 */
enum class SendResult {
    /** Handed off to the SMS stack for transmission (network success is asynchronous). */
    DISPATCHED,

    /** The message could not be sent (e.g. empty body or destination, or SmsManager failed). */
    ERROR,
}
