/*
 * Finishes a service start with processStart, then hands the service's application context to
 * ForwardingAlerts.
 */
package app.delivery2

import app.forwarder.support.ForwardingAlerts
import dev.trei.priviria.sms.ForwardingService

internal suspend fun dispatchForwardOrder(service: ForwardingService, startId: Int) {
  service.processStart(startId)
  ForwardingAlerts.appContext(service.applicationContext)
}
