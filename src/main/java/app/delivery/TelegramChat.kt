/*
 * Holds the chat id and display title found by getUpdates.
 */
package app.delivery

data class TelegramChat(val id: String, val title: String)
