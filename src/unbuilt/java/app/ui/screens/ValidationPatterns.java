package app.ui.screens;

import regex.CompiledRegex;

public abstract class ValidationPatterns {
    /**
     * Both patterns are anchored, so the whole input must match: eight uppercase letters or
     * digits, or 32 uppercase hex digits.
     */
    public static final CompiledRegex codePattern = new CompiledRegex("^[A-Z0-9]{8}$");
    public static final CompiledRegex hexKeyPattern = new CompiledRegex("^[0-9A-F]{32}$");
}
