package app.delivery2

import android.content.Context
import app.analytics.AnalyticsEvent

/** Passes analytics events from the forwarding code to the container's event logger. */
internal class ListenerAdapter(
    private val container: AppContainer,
    private val ctx: Context,
) : (AnalyticsEvent) -> Unit {
  /**
   * Forwards each event with the context given at construction.
   */
  override fun invoke(event: AnalyticsEvent) {
    container.eventLogger.track(ctx, event)
  }
}
