package app.delivery

/** Results of [TelegramApi.getMe]: the token works for the bot [username]. */
data class TokenValid(val username: String)

/** Telegram refused the token (401 or 404). */
object TokenInvalid

/** The check could not decide (network error or an unexpected answer). */
object TokenCheckFailed
