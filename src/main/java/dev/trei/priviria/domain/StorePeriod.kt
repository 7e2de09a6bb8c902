package dev.trei.priviria.domain

/** A storage period of [value] times [unit]. */
public data class StorePeriod(public val value: Int, public val unit: PeriodUnit)
