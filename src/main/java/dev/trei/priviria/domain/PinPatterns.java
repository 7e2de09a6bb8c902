/*
 * Matches a whole string of four to eight digits and nothing else.
 */
package dev.trei.priviria.domain;

import kotlin.text.Regex;

public abstract class PinPatterns {
    public static final Regex pinPattern = new Regex("^\\d{4,8}$");
}
