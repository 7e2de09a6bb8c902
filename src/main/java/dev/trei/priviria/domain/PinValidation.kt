package dev.trei.priviria.domain

/** True for an app-lock PIN of 4 to 8 digits. */
fun isValidPin(pin: String): Boolean = PinPatterns.pinPattern.matches(pin)
