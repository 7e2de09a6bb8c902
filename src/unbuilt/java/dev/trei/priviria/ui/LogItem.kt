/*
 * A display row pairing sender and body with a time label, outcome, delivery status and an
 * optional reason.
 */
package dev.trei.priviria.ui

import dev.trei.priviria.domain.DeliveryStatus
import dev.trei.priviria.domain.Outcome

data class LogItem(
    val timeLabel: String,
    val sender: String,
    val body: String,
    val outcome: Outcome,
    val reason: String?,
    val deliveryStatus: DeliveryStatus,
)
