package app.delivery

/** What [SmtpSender] is: the client that sends a forward as e-mail over SMTP. */
interface SmtpClient
