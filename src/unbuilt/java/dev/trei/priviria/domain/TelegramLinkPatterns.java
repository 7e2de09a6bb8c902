package dev.trei.priviria.domain;

import text.CompiledRegex;

public abstract class TelegramLinkPatterns {
    public static final CompiledRegex telegramLinkPattern = new CompiledRegex("^https://t\\.me/[A-Za-z0-9_]+(\\?start=[A-Za-z0-9_-]+)?$");
}
