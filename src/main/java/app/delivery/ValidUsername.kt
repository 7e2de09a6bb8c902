/*
 * Wraps a username as a UsernameValidation result holding it.
 */
package app.delivery

internal data class ValidUsername(val username: String) : UsernameValidation
