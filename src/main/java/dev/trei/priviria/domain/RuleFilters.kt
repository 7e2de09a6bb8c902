/*
 * Serializable filter settings for a forwarding rule; every field has a default, so decoding
 * tolerates absent keys and callers may set only what they need.
 */
package dev.trei.priviria.domain

import kotlinx.serialization.Serializable

@Serializable
data class RuleFilters(
    val senderAllow: List<String> = emptyList(),
    val senderDeny: List<String> = emptyList(),
    val unknownSendersOnly: Boolean = false,
    val keywordsInclude: List<String> = emptyList(),
    val keywordMode: KeywordMode = KeywordMode.ANY,
    val keywordsExclude: List<String> = emptyList(),
    val bodyRegex: String = "",
    val simSlot: SimSlot = SimSlot.ANY,
    val activeDays: Set<Weekday> = Weekday.entries.toSet(),
    val activeWindow: TimeWindow? = null,
    val otpMode: OtpMode = OtpMode.BLOCK,
    val otpRiskAcknowledged: Boolean = false,
)
