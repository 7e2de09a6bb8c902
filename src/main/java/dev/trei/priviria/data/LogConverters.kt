/*
 * Room type converters that store the Outcome and DeliveryStatus enums as their constant names in
 * text columns.
 */
package dev.trei.priviria.data

import androidx.room.TypeConverter
import dev.trei.priviria.domain.DeliveryStatus
import dev.trei.priviria.domain.Outcome

class LogConverters {
    @TypeConverter
    fun outcomeToString(o: Outcome): String = o.name

    @TypeConverter
    fun stringToOutcome(s: String): Outcome = Outcome.valueOf(s)

    @TypeConverter
    fun deliveryToString(d: DeliveryStatus): String = d.name

    @TypeConverter
    fun stringToDelivery(s: String): DeliveryStatus = DeliveryStatus.valueOf(s)
}
