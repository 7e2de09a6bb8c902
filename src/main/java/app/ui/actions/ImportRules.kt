package app.ui.actions

import androidx.compose.runtime.MutableState
import app.ui.screens.FlavorConfig
import app.ui.screens.ImportFailed
import app.ui.screens.ImportedCount
import dev.trei.priviria.domain.Destination.EmailSmtp
import dev.trei.priviria.domain.Failure
import dev.trei.priviria.domain.ImportError
import dev.trei.priviria.domain.ImportResult
import dev.trei.priviria.domain.RulesCodec
import dev.trei.priviria.domain.RulesExport
import dev.trei.priviria.domain.SmtpSecurity
import dev.trei.priviria.domain.Success
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.serialization.SerializationException

/**
 * Reads a rules export as RuleActionLambda's kind 2 does (src/unbuilt): a file that is not a version-1 export, holds no
 * rule or an SMTP destination without security is refused whole; otherwise the rules are stored as new rules, switched
 * off, and the card shows how many.
 */
internal fun mapImportedRules(deps: AppDependencies, scope: CoroutineScope, flavor: FlavorConfig, backupMessage: MutableState<Any?>, json: String) {
    val result: ImportResult = run {
        val export = try {
            RulesCodec.decode(json, RulesExport.serializer())
        } catch (e: SerializationException) {
            return@run Failure(ImportError.MALFORMED)
        } catch (e: IllegalArgumentException) {
            return@run Failure(ImportError.MALFORMED)
        }
        when {
            export.format != "priviria-rules" -> Failure(ImportError.WRONG_FORMAT)
            export.version > 1 -> Failure(ImportError.UNSUPPORTED_VERSION)
            export.rules.isEmpty() -> Failure(ImportError.EMPTY)
            export.rules.any { rule -> rule.destinations.any { it is EmailSmtp && it.security == SmtpSecurity.NONE } } -> Failure(ImportError.INSECURE_EMAIL)
            else -> Success(export.rules.map { it.copy(enabled = false) }, export.includesSecrets)
        }
    }
    backupMessage.value = when (result) {
        is Failure -> ImportFailed
        is Success -> {
            // One time for every rule of this import.
            val now = System.currentTimeMillis()
            scope.launch { result.rules.forEach { deps.ruleRepository.save(it.copy(id = 0L, updatedAtMillis = now)) } }
            ImportedCount(result.rules.size)
        }
    }
}
