/*
 * An action token that carries a schedule outcome and prints as Done(outcome=...).
 */
package app.ui.screens

import dev.trei.priviria.domain.ScheduleMarker

data class DoneEvent(val outcome: ScheduleMarker) : ActionToken {
    override fun toString(): String = "Done(outcome=$outcome)"
}
