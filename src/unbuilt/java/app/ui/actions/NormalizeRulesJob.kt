/*
 * Brings stored forwarding rules in line with the current flavor's features and saves them again.
 * The adjusted list is built in full before the first save, and the saves run one by one, so an
 * exception from saveRule stops the remaining rules from being saved.
 */
package app.ui.actions

import dev.trei.priviria.AppDeps
import dev.trei.priviria.domain.OtpMode
import dev.trei.priviria.domain.Result
import dev.trei.priviria.domain.SourceType
import dev.trei.priviria.domain.Success
import dev.trei.priviria.ui.FlavorUi

class NormalizeRulesJob(private val rulesSource: Result, private val flavorUi: FlavorUi, private val appDeps: AppDeps, private val now: Long) {
    /**
     * Przycina źródła i tryb OTP reguł do tego, co obsługuje bieżąca wersja,
     * i zapisuje każdą regułę ponownie z czasem [now].
     */
    suspend operator fun invoke() {
        val rules = (rulesSource as Success).rules
        val features = flavorUi.features()
        rules.map { rule ->
            val sources =
                rule.sources.filter { it in features.sources }.toSet().ifEmpty {
                    setOf(if (SourceType.SMS in features.sources) SourceType.SMS else SourceType.NOTIFICATION)
                }
            val filters =
                if (rule.filters.otpMode in features.otpModes) rule.filters
                else rule.filters.copy(otpMode = OtpMode.BLOCK, otpRiskAcknowledged = false)
            rule.copy(
                sources = sources,
                filters = filters,
            )
        }
            .forEach { appDeps.saveRule(it.copy(updatedAtMillis = now)) }
    }
}
