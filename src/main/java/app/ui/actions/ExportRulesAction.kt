/*
 * Exports the forwarding rules as a JSON file once premium access is confirmed, and otherwise
 * opens the feature paywall. The rules are serialized first, then a completion callback is stored
 * on the activity, and only then is the save picker launched, so the callback is in place before
 * any result can arrive. When a location is chosen, the callback writes the captured JSON and
 * reports success or failure through the backup message state.
 */
package app.ui.actions

import android.net.Uri
import androidx.compose.runtime.MutableState
import app.ui.screens.ExportStatus

import dev.trei.priviria.domain.Destination
import dev.trei.priviria.domain.DestinationJson
import dev.trei.priviria.domain.Entitlements
import dev.trei.priviria.domain.ForwardingRule
import dev.trei.priviria.domain.RulesExport
import dev.trei.priviria.ui.PaywallReason

import app.billing.BillingRepository
import app.ui.screens.ScreenNavigator
import kotlinx.coroutines.CoroutineScope

class ExportRulesAction(
    private val deps: AppDependencies,
    private val entitlements: MutableState<Entitlements>,
    private val state: ScreenNavigator,
    private val paywallReason: MutableState<PaywallReason>,
    private val paywallMessage: MutableState<String?>,
    private val scope: CoroutineScope,
    private val paywallState: MutableState<PaywallState>,
    private val billing: BillingRepository,
    private val rules: MutableState<List<ForwardingRule>>,
    private val backupMessage: MutableState<Any?>,
) : (Boolean) -> Unit {
    /**
     * Invoked with true to keep destination secrets in the export, and the same flag is recorded
     * in the file as includesSecrets.
     */
    override fun invoke(includeSecrets: Boolean) {
        val current = entitlements.value
        when {
            !current.hasPremiumAccess() -> showPaywall(
                state,
                entitlements,
                paywallReason,
                paywallMessage,
                scope,
                paywallState,
                billing,
                PaywallReason.FEATURE,
            )

            else -> {
                // Without secrets, every destination is exported in its redacted form.
                val exportRules = if (includeSecrets) {
                    rules.value
                } else {
                    rules.value.map { rule ->
                        rule.copy(
                            destinations = rule.destinations.map(Destination::redacted),
                        )
                    }
                }
                // The JSON string is fixed here, so rules edited while the picker is open are not
                // part of this export.
                val json = DestinationJson.json.encodeToString(
                    RulesExport.serializer(),
                    RulesExport(rules = exportRules, includesSecrets = includeSecrets),
                )
                deps.activity.exportHandler = OnJsonExported { uri ->
                    persistWrittenBackup(uri, json, backupMessage)
                }
                deps.activity.fileSaver.launch("priviria-rules.json")
            }
        }
    }

    /** Writes [json] to the chosen document and puts the outcome on the backup card. */
    private fun persistWrittenBackup(uri: Uri, json: String, backupMessage: MutableState<Any?>) {
        // A failed write shows the document's last path segment, or an empty name when the URI has
        // none.
        backupMessage.value = if (TextExportJob(deps.activity, uri, json)()) ExportStatus.Exported else ExportStatus.Failed(uri.lastPathSegment.orEmpty())
    }
}
