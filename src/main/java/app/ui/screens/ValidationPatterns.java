/*
 * Holds two anchored patterns: exactly eight uppercase letters or digits, and exactly 32 uppercase
 * hex digits.
 */
package app.ui.screens;

import kotlin.text.Regex;

public abstract class ValidationPatterns {
    public static final Regex codePattern = new Regex("^[A-Z0-9]{8}$");
    public static final Regex hexKeyPattern = new Regex("^[0-9A-F]{32}$");
}
