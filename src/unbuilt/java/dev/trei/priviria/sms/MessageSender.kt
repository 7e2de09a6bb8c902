package dev.trei.priviria.sms

/**
 * Abstraction over the concrete SMS send API so callers and tests can be decoupled
 * from android.telephony. The real [SmsSender] implements this.
 */
interface MessageSender {
    /**
     * Sends [text] to [destination] and reports what the sender could determine
     * synchronously. [entryId] is the Room row id of the message being forwarded;
     * implementations MAY use it to attach a sent/delivery result callback (see
     * [SendResultReceiver]). Callers that don't persist messages can pass -1.
     */
    fun send(destination: String, text: String, entryId: Long): SendResult
}
