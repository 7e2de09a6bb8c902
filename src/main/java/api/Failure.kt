/*
 * Failed Result holding an ApiError, which ResultMapper maps into Failed2.
 */
package api

data class Failure(
    val error: ApiError,
) : Result<Nothing>
