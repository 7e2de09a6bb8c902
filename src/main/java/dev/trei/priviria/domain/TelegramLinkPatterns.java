/*
 * Accepts a whole string that is an https Telegram link: a name of letters, digits and
 * underscores, optionally followed by a start parameter that may also contain hyphens.
 */
package dev.trei.priviria.domain;

import kotlin.text.Regex;

public abstract class TelegramLinkPatterns {
    public static final Regex telegramLinkPattern = new Regex("^https://t\\.me/[A-Za-z0-9_]+(\\?start=[A-Za-z0-9_-]+)?$");
}
