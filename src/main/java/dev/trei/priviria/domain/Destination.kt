/*
 * Defines the serializable set of places a message can be delivered: webhook, SMTP email, paired
 * device, two Telegram kinds, a recipient-based email, and SMS. Each variant derives its readiness
 * from its own fields, names itself through displayName and address, and gives back changed copies
 * from markedBroken and redacted rather than mutating. Only PairedDevice, TelegramOwnBot,
 * TelegramTrei and EmailTrei store a broken flag, and only that flag makes their isBroken true.
 */
package dev.trei.priviria.domain

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlin.random.Random

/**
 * Each SerialName value is the type tag written into serialized data, so renaming one stops stored
 * destinations of that kind from being read back.
 */
@Serializable
sealed interface Destination {
    val id: String
    val type: DestinationType

    fun displayName(): String

    fun address(): String

    val isReady: Boolean
    val isBroken: Boolean

    // Marks destinations that carry a "broken" flag as broken; others return themselves.
    fun markedBroken(): Destination

    /**
     * Returns a copy with secret or identifying fields emptied; id and type stay the same, and Sms
     * returns itself unchanged.
     */
    fun redacted(): Destination

    @Serializable
    @SerialName("webhook")
    data class Webhook(
        override val id: String,
        val url: String,
        val headers: Map<String, String> = emptyMap(),
        val preset: WebhookPreset = WebhookPreset.GENERIC,
    ) : Destination {
        override val type: DestinationType
            get() = DestinationType.WEBHOOK
        override val isReady: Boolean
            get() = url.startsWith("https://") && !headers.any { it.value.isEmpty() }
        override val isBroken: Boolean
            get() = false

        override fun markedBroken(): Destination = this

        override fun redacted(): Destination = this.copy(
            url = "",
            headers = headers.mapValues { "" },
        )

        override fun displayName() = "webhook:$url"

        override fun address(): String = url.substringAfter("://").substringBefore("/")
    }

    @Serializable
    @SerialName("email_smtp")
    data class EmailSmtp(
        override val id: String,
        val host: String,
        val port: Int,
        val security: SmtpSecurity,
        val username: String,
        val password: String,
        val to: List<String>,
    ) : Destination {
        override val type: DestinationType
            get() = DestinationType.EMAIL_SMTP
        override val isReady: Boolean
            get() = host.isNotBlank()
                    && port in 1..65535
                    && password.isNotEmpty()
                    && to.isNotEmpty()
                    && to.all(EmailValidator::isValidEmail)

        override val isBroken: Boolean
            get() = false

        override fun markedBroken(): Destination = this
        override fun redacted(): Destination = copy(password = "")

        override fun displayName(): String =
            "email:" + to.map { it.trim().lowercase() }.sorted().joinToString(",")

        override fun address(): String =
            to.joinToString(", ")
    }

    @Serializable
    @SerialName("paired_device")
    data class PairedDevice(
        override val id: String,
        val pairId: String,
        val peerName: String,
        val broken: Boolean = false
    ) : Destination {
        override val type: DestinationType
            get() = DestinationType.PAIRED_DEVICE
        override val isReady: Boolean
            get() = pairId.isNotBlank() && !broken
        /**
         * Reports the broken flag, which markedBroken() always sets to true.
         */
        override val isBroken: Boolean
            get() = broken

        override fun markedBroken() = this.copy(broken = true)
        override fun redacted(): Destination = copy(
            pairId = ""
        )

        override fun displayName() = "pair:$pairId"

        override fun address(): String = peerName
    }

    @Serializable
    @SerialName("telegram_own_bot")
    data class TelegramOwnBot(
        override val id: String,
        val token: String,
        val chatId: String,
        val broken: Boolean = false
    ) : Destination {
        override val type: DestinationType
            get() = DestinationType.TELEGRAM_OWN_BOT
        override val isReady: Boolean
            get() = token.isNotBlank() && chatId.isNotBlank() && !broken
        override val isBroken: Boolean
            get() = broken

        override fun markedBroken() = this.copy(broken = true)
        /**
         * Emptying the token makes the redacted copy fail isReady, while displayName still shows
         * the chat id.
         */
        override fun redacted(): Destination = copy(
            token = ""
        )

        override fun displayName() = "telegram:$chatId"

        override fun address(): String = "Telegram $chatId"
    }

    @Serializable
    @SerialName("telegram_trei")
    data class TelegramTrei(
        override val id: String,
        val linkId: String,
        val chatTitle: String,
        val broken: Boolean = false
    ) : Destination {
        override val type: DestinationType
            get() = DestinationType.TELEGRAM_TREI
        override val isReady: Boolean
            get() = linkId.isNotBlank() && !broken
        override val isBroken: Boolean
            get() = broken

        override fun markedBroken() = this.copy(broken = true)
        override fun redacted(): Destination = copy(
            linkId = ""
        )

        override fun displayName() = "telegram-trei:$linkId"

        override fun address(): String = "Telegram $chatTitle"
    }

    @Serializable
    @SerialName("email_trei")
    data class EmailTrei(
        override val id: String,
        val recipientId: String,
        val email: String,
        val broken: Boolean = false
    ) : Destination {
        override val type: DestinationType
            get() = DestinationType.EMAIL_TREI
        override val isReady: Boolean
            get() = recipientId.isNotBlank() && !broken
        override val isBroken: Boolean
            get() = broken

        override fun markedBroken() = this.copy(broken = true)
        override fun redacted(): Destination = copy(
            recipientId = ""
        )

        override fun displayName(): String =
            "email:" + email.trim().lowercase()

        override fun address(): String =
            email
    }

    @Serializable
    @SerialName("sms")
    data class Sms(
        override val id: String,
        val number: String,
    ) : Destination {
        override val type: DestinationType
            get() = DestinationType.SMS
        override val isReady: Boolean
            get() = PhoneValidator.isValid(number)

        override val isBroken: Boolean
            get() = false

        override fun markedBroken(): Destination = this
        override fun redacted(): Destination = this

        override fun displayName(): String {
            // Trace for "+1 (555) 123-4567": prefix "+", digits "15551234567", the plus is then
            // removed again, and takeLast gives "sms:5551234567"; numbers with ten digits or fewer
            // are kept whole.
            val trimmed = number.trim()
            val prefix = if (trimmed.startsWith("+")) "+" else ""
            val digits = trimmed.filter(Char::isDigit)
            val normalized = (prefix + digits).removePrefix("+")
            return "sms:" + normalized.takeLast(10)
        }

        override fun address(): String = number
    }

    companion object {
        // Builds a 12-character id from the given random source.
        fun generateRandomId(random: Random = Random.Default): String {
            // Each character is an independent decimal digit from 0 to 9; passing a seeded Random
            // makes the id repeatable.
            return (1..12).joinToString(separator = "") { random.nextInt(10).toString() }
        }
    }
}
