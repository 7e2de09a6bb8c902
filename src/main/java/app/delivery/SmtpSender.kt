/*
 * Sends one plain-text e-mail over SMTP with Jakarta Mail, building a new session on every call
 * from the destination's host, port, security mode and credentials. Connection, read and write
 * timeouts are all 20 seconds. Errors from address parsing or from the transport are thrown to the
 * caller.
 */
package app.delivery

import dev.trei.priviria.domain.Destination
import dev.trei.priviria.domain.EmailValidator
import dev.trei.priviria.domain.SmtpSecurity
import jakarta.mail.Message
import jakarta.mail.Session
import jakarta.mail.Transport
import jakarta.mail.internet.InternetAddress
import jakarta.mail.internet.MimeMessage
import java.util.Properties

class SmtpSender : SmtpClient {
    private val timeoutMs = 20_000

    fun send(config: Destination.EmailSmtp, subject: String, text: String) {
        val props =
            Properties().apply {
                put("mail.smtp.host", config.host)
                put("mail.smtp.port", config.port.toString())
                // The client only authenticates when a username is set.
                put("mail.smtp.auth", config.username.isNotBlank().toString())
                put("mail.smtp.connectiontimeout", timeoutMs.toString())
                put("mail.smtp.timeout", timeoutMs.toString())
                put("mail.smtp.writetimeout", timeoutMs.toString())
                // SSL_TLS uses TLS from the first byte, while STARTTLS upgrades a plain connection
                // and fails if the server refuses to upgrade. Both modes verify the server host
                // name.
                when (config.security) {
                    SmtpSecurity.SSL_TLS -> {
                        put("mail.smtp.ssl.enable", "true")
                        put("mail.smtp.ssl.checkserveridentity", "true")
                    }

                    SmtpSecurity.STARTTLS -> {
                        put("mail.smtp.starttls.enable", "true")
                        put("mail.smtp.starttls.required", "true")
                        put("mail.smtp.ssl.checkserveridentity", "true")
                    }

                    SmtpSecurity.NONE -> Unit
                }
            }
        val session = Session.getInstance(props)
        val message = MimeMessage(session)
        // The username is the sender when it is an e-mail address, else the first recipient.
        val from =
            EmailValidator.isValidEmail(config.username).takeIf { it }
                ?.let { config.username }
                ?: config.to.first()
        // When the username is not an address, config.to must not be empty, or first() throws
        // NoSuchElementException.
        message.setFrom(InternetAddress(from, "SMS Forwarder", "UTF-8"))
        // Each recipient is trimmed before parsing.
        message.setRecipients(Message.RecipientType.TO, config.to.map { InternetAddress(it.trim()) }.toTypedArray())
        message.setSubject(subject, "UTF-8")
        message.setText(text, "UTF-8")
        Transport.send(message, config.username, config.password)
    }
}
