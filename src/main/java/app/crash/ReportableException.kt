package app.crash

/**
 * The form of a throwable that is handed on (to the previous handler, to Crashlytics): the class name
 * and redacted message of each cause, with the original stack traces.
 */
class ReportableException private constructor(message: String, cause: Throwable?) : RuntimeException(message, cause) {
    companion object {
        /** [depth] counts the causes above [error]; past four the chain is cut. */
        @JvmStatic
        fun from(error: Throwable, depth: Int): ReportableException {
            if (error is ReportableException) return error
            val cause = error.cause?.takeIf { depth < 4 && it !== error }?.let { from(it, depth + 1) }
            return ReportableException(error.javaClass.name + ": " + Redactor.redact(error.message.orEmpty()), cause)
                .also { it.stackTrace = error.stackTrace }
        }
    }
}
