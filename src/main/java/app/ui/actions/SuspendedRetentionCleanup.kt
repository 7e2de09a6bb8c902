package app.ui.actions

import app.delivery2.AppContainer

/* ─── Retention cleanup ──────────────────────────────────────────────── */

/** Deletes stored entries older than the given cutoff; the count is not used. */
class SuspendedRetentionCleanup(
    private val deps: AppContainer,
    private val retentionMillis: Long,
) {
    suspend fun run() {
        // Only the deletion matters; any count returned is ignored.
        deps.orchestrator.deleteOlderThan(retentionMillis)
    }
}
