package api

import dev.trei.priviria.domain.ContentMarker
import dev.trei.priviria.domain.Failed2
import dev.trei.priviria.domain.SetupProblem
import dev.trei.priviria.domain.SetupProblemKind

/**
 * Maps a backend [Result] into the domain result [ContentMarker] (domain Ok or [Failed2]).
 *
 * Raw server `(code, error.reason)` pairs are collapsed into the small [SetupProblemKind]
 * taxonomy, so unknown codes degrade to [SetupProblemKind.UNKNOWN] and never crash.
 */
object ResultMapper {

    /**
     * @param sink builds the success payload from the successful value.
     */
    @JvmStatic
    fun map(
        result: Result<*>,
        sink: (Any?) -> Any?,
    ): ContentMarker = when (result) {
        is Ok -> dev.trei.priviria.domain.Ok(sink(result.value))
        is Failure -> Failed2(
            SetupProblem(
                kindFor(result.error),
                result.error.resetAtMillis,
            ),
        )
    }

    /**
     * Codes are matched exactly and case-sensitively, so any unlisted code, including an empty
     * one, maps to UNKNOWN. Both rate_limited and quota_exceeded count as QUOTA. Only the invalid
     * code looks at reason; a null or unknown reason falls back to INVALID.
     */
    @Suppress("CyclomaticComplexMethod")
    private fun kindFor(error: ApiError): SetupProblemKind = when (error.code) {
        "rate_limited" -> SetupProblemKind.QUOTA
        "quota_exceeded" -> SetupProblemKind.QUOTA
        "channel_unavailable" -> SetupProblemKind.CHANNEL_UNAVAILABLE
        "key_mismatch" -> SetupProblemKind.KEY_MISMATCH
        "not_linked", "not_found", "not_verified" -> SetupProblemKind.NOT_FOUND
        "network" -> SetupProblemKind.NETWORK
        "invalid" -> when (error.reason) {
            "wrong_code" -> SetupProblemKind.WRONG_CODE
            "expired" -> SetupProblemKind.CODE_EXPIRED
            "too_many_attempts" -> SetupProblemKind.TOO_MANY_ATTEMPTS
            else -> SetupProblemKind.INVALID
        }
        else -> SetupProblemKind.UNKNOWN
    }
}
