/*
 * Wraps a sink and a destination as a no-argument function. When invoked, it passes the
 * destination to the sink whatever the index.
 */
package app.ui.screens

import dev.trei.priviria.domain.Destination

private class ActionCallback(
        private val index: Int,
        private val callback: AnalyticsSink,
        private val destination: Destination,
    ) : Function0<Unit> {
        override fun invoke() {
            when (index) {
                0 -> callback(destination)
                else -> callback(destination)
            }
        }
    }
