package app.delivery

/** Result of checking a username, such as [ValidUsername]. */
internal interface UsernameValidation
