package phone

import dev.trei.priviria.domain.PhoneValidator

/** Whether both strings are the same phone number (see [PhoneValidator.isSameNumber]). */
infix fun String.numberEquals(other: String): Boolean = PhoneValidator.isSameNumber(this, other)
