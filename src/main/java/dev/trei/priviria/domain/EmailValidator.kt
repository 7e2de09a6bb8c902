/*
 * Passes trimmed text with exactly one @, no whitespace, and a dot between characters after the @.
 */
package dev.trei.priviria.domain

/** Basic email address check. */
public object EmailValidator {
    private val emailPattern = "^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$".toRegex()

    public fun isValidEmail(raw: String): Boolean = raw.trim().matches(emailPattern)
}
