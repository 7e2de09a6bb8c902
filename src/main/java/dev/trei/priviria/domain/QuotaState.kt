/*
 * Daily quota snapshot where either field may be unknown (null).
 */
package dev.trei.priviria.domain

data class QuotaState(
    val remainingToday: Int?,
    val resetAtMillis: Long?,
) {
    /**
     * A null reset time yields false.
     */
    fun isResetAfter(now: Long): Boolean = resetAtMillis != null && resetAtMillis > now
}
