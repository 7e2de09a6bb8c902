/*
 * Builds the two actions of the rules screen, importing rules from a JSON document and starting a
 * new rule, behind one callable class whose private constructor stores a kind flag. Each public
 * constructor fills only the state its action reads and leaves the rest null, and invoke
 * dispatches on the flag, so the non-null assertions hold only for the pairing those constructors
 * set up. Both actions check entitlements first and route to the paywall when access is refused,
 * with FEATURE for import and RULE_LIMIT for new rules.
 */
package app.ui.actions

import androidx.compose.runtime.MutableState

import dev.trei.priviria.domain.Entitlements
import dev.trei.priviria.domain.ForwardingRule
import dev.trei.priviria.domain.SourceType
import dev.trei.priviria.ui.PaywallReason
import dev.trei.priviria.ui.RuleDraft
import dev.trei.priviria.ui.Screen

import app.billing.BillingRepository
import app.ui.screens.FlavorConfig
import app.ui.screens.ScreenNavigator
import kotlinx.coroutines.CoroutineScope

private const val KIND_IMPORT_RULES: Int = 0

private const val KIND_NEW_RULE: Int = 1

/**
 * Private so that kind always matches the nullable fields supplied alongside it.
 */
class RulesScreenActions private constructor(
    private val flavor: FlavorConfig,
    private val entitlements: MutableState<Entitlements>,
    private val rules: MutableState<List<ForwardingRule>>?,
    private val state: ScreenNavigator,
    private val draft: MutableState<RuleDraft?>?,
    private val paywallReason: MutableState<PaywallReason>,
    private val paywallMessage: MutableState<String?>,
    private val scope: CoroutineScope,
    private val paywallState: MutableState<PaywallState>,
    private val billing: BillingRepository,
    private val deps: AppDependencies?,
    private val backupMessage: MutableState<Any?>?,
    private val kind: Int,
) : () -> Unit {
    /**
     * New-rule action, which needs rules and draft and has no deps or backup message.
     */
    constructor(
        flavor: FlavorConfig,
        entitlements: MutableState<Entitlements>,
        rules: MutableState<List<ForwardingRule>>,
        state: ScreenNavigator,
        draft: MutableState<RuleDraft?>,
        paywallReason: MutableState<PaywallReason>,
        paywallMessage: MutableState<String?>,
        scope: CoroutineScope,
        paywallState: MutableState<PaywallState>,
        billing: BillingRepository,
    ) : this(
        flavor = flavor,
        entitlements = entitlements,
        rules = rules,
        state = state,
        draft = draft,
        paywallReason = paywallReason,
        paywallMessage = paywallMessage,
        scope = scope,
        paywallState = paywallState,
        billing = billing,
        deps = null,
        backupMessage = null,
        kind = KIND_NEW_RULE,
    )

    /**
     * Import action, which needs deps and backup message and has no rules or draft.
     */
    constructor(
        deps: AppDependencies,
        entitlements: MutableState<Entitlements>,
        state: ScreenNavigator,
        paywallReason: MutableState<PaywallReason>,
        paywallMessage: MutableState<String?>,
        scope: CoroutineScope,
        paywallState: MutableState<PaywallState>,
        billing: BillingRepository,
        flavor: FlavorConfig,
        backupMessage: MutableState<Any?>,
    ) : this(
        flavor = flavor,
        entitlements = entitlements,
        rules = null,
        state = state,
        draft = null,
        paywallReason = paywallReason,
        paywallMessage = paywallMessage,
        scope = scope,
        paywallState = paywallState,
        billing = billing,
        deps = deps,
        backupMessage = backupMessage,
        kind = KIND_IMPORT_RULES,
    )

    override operator fun invoke() {
        // Any kind other than KIND_IMPORT_RULES falls through to the new-rule branch.
        when (kind) {
            KIND_IMPORT_RULES -> {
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
                        // The import handler is set before the picker launches so the chosen
                        // document's JSON reaches mapImportedRules with this flavor and backup
                        // message.
                        deps!!.activity.importHandler = OnJsonImported { json ->
                            mapImportedRules(deps, scope, flavor, backupMessage!!, json)
                        }
                        // Several MIME types are offered so files labeled as JSON, plain text or
                        // generic binary can all be picked.
                        deps.activity.openDocument.launch(arrayOf("application/json", "text/plain", "application/octet-stream"))
                    }
                }
            }

            else -> {
                val current = entitlements.value
                when {
                    // Free users may only add rules up to their limit.
                    current.hasPremiumAccess() || rules!!.value.size < current.freeRules -> {
                        // For example, with freeRules of 3, a free user holding 2 rules gets a
                        // draft named "2" and opens the editor, while at 3 rules the next tap
                        // shows the paywall. SMS is the default source only when the flavor offers
                        // it, otherwise NOTIFICATION.
                        draft!!.value = RuleDraft(name = rules!!.value.size.toString(), sources = setOf(if (SourceType.SMS in flavor.sourceOptions()) SourceType.SMS else SourceType.NOTIFICATION))
                        state.push(Screen.RULE_EDITOR)
                    }

                    else -> showPaywall(
                        state,
                        entitlements,
                        paywallReason,
                        paywallMessage,
                        scope,
                        paywallState,
                        billing,
                        PaywallReason.RULE_LIMIT,
                    )
                }
            }
        }
    }
}
