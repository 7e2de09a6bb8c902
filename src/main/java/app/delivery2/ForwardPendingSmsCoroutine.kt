package app.delivery2

import dev.trei.priviria.sms.ForwardingService

/** Forwards each pending capture in turn, then finishes the service start. */
internal suspend fun forwardPendingCaptures(
  ids: LongArray,
  service: ForwardingService,
  startId: Int,
  container: AppContainer,
) {
  // Captures run in order, each awaited before the next.
  for (id in ids) {
    container.orchestrator.deliverAndScheduleRetry(id)
  }
  // Called only after every id has been handled, so the start is not finished early.
  service.processStart(startId)
}
