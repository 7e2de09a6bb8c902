package api

/**
 * A domain failure mapped out of an HTTP/transport error.
 *
 * @property code       machine error code
 * @property httpStatus HTTP status code
 * @property resetAtMillis absolute reset instant, else null
 * @property reason     server `error.reason` discriminator, if set
 */
data class ApiError(
    val code: String,
    val httpStatus: Int = 0,
    val resetAtMillis: Long? = null,
    val reason: String? = null,
)
