package dev.trei.priviria.domain

/** A delivery that did not go out: [PermanentFailure] or [RetryableFailure]. */
sealed interface SendFailure : ScheduleMarker
