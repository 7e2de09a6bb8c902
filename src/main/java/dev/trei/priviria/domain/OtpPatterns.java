package dev.trei.priviria.domain;

import kotlin.text.Regex;

/** Код из 4–8 цифр, не примыкающий к другим цифрам. */
public abstract class OtpPatterns {
    /**
     * For example, "code 123456." matches 123456, while "1234567890" has no match at all.
     */
    public static final Regex otpPattern = new Regex("(?<![\\d])(\\d{4,8})(?![\\d])");
}
