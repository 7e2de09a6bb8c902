/*
 * Delivers one outgoing message through the channel the instance was built for. Each public
 * constructor fixes the destination type and stores an Android context, an SMTP sender or a
 * Telegram client as the untyped delegate, and deliver casts the delegate back according to that
 * type. SMS goes out as a multipart text through the platform SmsManager, Telegram sending is
 * handed to the client's sendMessage, and e-mail runs the blocking SMTP send on the IO dispatcher.
 * Failures become permanent or retryable results with a short code string, so callers can tell
 * whether a retry could help.
 */
package app.delivery

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.telephony.SmsManager
import dev.trei.priviria.domain.Sent as Delivered
import dev.trei.priviria.domain.ScheduleMarker as DeliveryResult
import dev.trei.priviria.domain.Destination
import dev.trei.priviria.domain.DestinationSender
import dev.trei.priviria.domain.DestinationType
import dev.trei.priviria.domain.OutgoingMessage as OutboundMessage
import dev.trei.priviria.domain.AwaitingConfirmation as Pending
import dev.trei.priviria.domain.PermanentFailure
import dev.trei.priviria.domain.RetryableFailure
import dev.trei.priviria.sms.SendResultReceiver
import jakarta.mail.AuthenticationFailedException
import jakarta.mail.MessagingException
import jakarta.mail.SendFailedException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.IOException

/**
 * The constructor is private, so the public constructors are the only way to pair a type with a
 * delegate, and the casts in deliver rely on that pairing.
 */
class SenderImpl private constructor(
    override val type: DestinationType,
    private val delegate: Any,
) : DestinationSender {
    constructor(context: Context) : this(DestinationType.SMS, context)

    constructor(smtp: SmtpSender) : this(DestinationType.EMAIL_SMTP, smtp)

    constructor(telegram: TelegramApi) : this(DestinationType.TELEGRAM_OWN_BOT, telegram)

    /**
     * For SMS, logId identifies the delivery record, and a negative value means no send-result
     * callback is registered.
     */
    override suspend fun deliver(
        destination: Destination,
        message: OutboundMessage,
        logId: Long,
    ): DeliveryResult =
        when (type) {
            DestinationType.SMS -> {
                val context = delegate as Context
                val sms = destination as? Destination.Sms
                val number = sms?.number.orEmpty()
                // A destination that is not an Sms yields an empty number, and that case, a blank
                // number and empty text all fail permanently because retrying would not change
                // them.
                if (number.isBlank() || message.text.isEmpty()) {
                    PermanentFailure("SMS_INVALID", false)
                } else {
                    try {
                        val smsManager = resolveSmsManager()
                        val parts = smsManager.divideMessage(message.text)
                        val sentIntents =
                            if (logId < 0) {
                                null
                            } else {
                                val intent =
                                    Intent(context, SendResultReceiver::class.java).apply {
                                        action = "dev.trei.priviria.SMS_SENT"
                                        putExtra("log_id", logId)
                                    }
                                // The request code is logId truncated to Int, and
                                // FLAG_UPDATE_CURRENT replaces the extras of a matching existing
                                // intent, so log ids that truncate to the same Int share one
                                // PendingIntent carrying the latest extras.
                                val pending =
                                    PendingIntent.getBroadcast(
                                        context,
                                        logId.toInt(),
                                        intent,
                                        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
                                    )
                                // Only the last part reports the send result.
                                ArrayList<PendingIntent?>(parts.size).apply {
                                    // For example, three parts give [null, null, pending] and one
                                    // part gives [pending]; the list always has parts.size
                                    // entries.
                                    repeat(parts.size - 1) {
                                        add(null)
                                    }
                                    add(pending)
                                }
                            }
                        smsManager.sendMultipartTextMessage(number, null, parts, sentIntents, null)
                        // Pending means the outcome arrives later at SendResultReceiver under this
                        // log id.
                        if (sentIntents == null) Delivered else Pending
                    } catch (e: SecurityException) {
                        // SecurityException extends RuntimeException, so this clause must come
                        // before the general one below, or permission errors would be treated as
                        // retryable.
                        PermanentFailure("SMS_PERMISSION", false)
                    } catch (e: RuntimeException) {
                        // Any other runtime error from splitting or sending is treated as
                        // transient.
                        RetryableFailure("SEND_ERROR")
                    }
                }
            }

            DestinationType.TELEGRAM_OWN_BOT -> {
                val telegram = delegate as TelegramApi
                // The Telegram client's own result is returned unchanged, and this branch only
                // rejects a destination of the wrong kind.
                val bot = destination as? Destination.TelegramOwnBot
                if (bot == null) {
                    PermanentFailure("INVALID", false)
                } else {
                    telegram.sendMessage(bot.token, bot.chatId, message.text)
                }
            }

            DestinationType.EMAIL_SMTP -> {
                val smtp = delegate as SmtpSender
                val email = destination as? Destination.EmailSmtp
                if (email == null) {
                    PermanentFailure("INVALID", false)
                } else {
                    // Transport.send blocks on network I/O, so it runs on the IO dispatcher
                    // instead of the caller's dispatcher.
                    withContext(Dispatchers.IO) {
                        try {
                            // The subject uses the message title and falls back to the sender when
                            // the title is null or blank.
                            smtp.send(
                                email,
                                subject = "SMS Forwarder: ${message.title.orEmpty().ifBlank { message.sender }}",
                                text = message.text,
                            )
                            Delivered
                        } catch (e: MessagingException) {
                            // Exceptions that are not MessagingException are not caught and reach
                            // the caller. Failed authentication and rejected recipients stay
                            // permanent, while other errors are retryable and get the network code
                            // when any cause in the chain is an IOException.
                            when (e) {
                                is AuthenticationFailedException -> PermanentFailure("SMTP_AUTH", false)
                                is SendFailedException -> PermanentFailure("SMTP_REJECTED", false)
                                else -> {
                                    if (e.causalChainContainsIoException()) {
                                        RetryableFailure("SMTP_NETWORK")
                                    } else {
                                        RetryableFailure("SMTP_ERROR")
                                    }
                                }
                            }
                        }
                    }
                }
            }

            else -> PermanentFailure("DESTINATION_UNAVAILABLE", false)
        }

    /**
     * On Android 12 (API S) and later the manager comes from the stored context, and older
     * versions use the deprecated default instance.
     */
    fun resolveSmsManager(): SmsManager =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            (delegate as Context).getSystemService(SmsManager::class.java)!!
        } else {
            @Suppress("DEPRECATION")
            SmsManager.getDefault()
        }

    /**
     * Walks this throwable and then each cause until a cause is null, and stops at the first
     * IOException it finds.
     */
    private fun Throwable.causalChainContainsIoException(): Boolean {
        return generateSequence(this) { it.cause }.any { it is IOException }
    }
}
