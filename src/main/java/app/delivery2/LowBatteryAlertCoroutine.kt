/*
 * Formats a string resource with the battery level and sends the result through ForwardingAlerts
 * as a LOW_BATTERY alert.
 */
package app.delivery2

import app.forwarder.support.ForwardingAlerts
import dev.trei.priviria.domain.PhoneAlert
import dev.trei.priviria.sms.ForwardingService

internal suspend fun alertLowBattery(service: ForwardingService, level: Int) {
  val appContext = service.applicationContext
  // Alert text formatted with the given level.
  val message = service.getString(2131755036, level)
  ForwardingAlerts.sendAlert(appContext, PhoneAlert.LOW_BATTERY, message)
}
