/*
 * A suspending helper that asks the forwarding service controller to sync, passing the activity's
 * application context.
 */
package app.ui.actions

import dev.trei.priviria.MainActivity
import dev.trei.priviria.sms.ForwardingService

internal suspend fun serviceStartCoroutine(activity: MainActivity) {
    ForwardingService.controller.syncForwardingService(activity.applicationContext)
}
