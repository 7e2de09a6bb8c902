package dev.trei.priviria.domain;

import text.CompiledRegex;

public abstract class PinPatterns {
    /**
     * Matches 4 to 8 digits and nothing else. For example, "1234" matches, but "123" and "12a4" do
     * not.
     */
    public static final CompiledRegex pinPattern = new CompiledRegex("^\\d{4,8}$");
}
