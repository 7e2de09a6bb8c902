/*
 * Sends each single-argument callback to one of four rule actions chosen by kind: sending a test
 * through a rule, saving a destination into the rule draft, importing rules from JSON, and
 * continuing with a rule or going back. The constructors store their arguments in four untyped
 * slots whose meaning depends on kind, and invoke casts them back. A slot holding the wrong type
 * therefore throws ClassCastException only when the callback runs. Results go out through
 * MutableState writes and ScreenNavigator calls.
 */
package app.ui.actions

import androidx.compose.runtime.MutableState
import androidx.lifecycle.lifecycleScope
import app.ui.screens.FlavorConfig
import app.ui.screens.ImportFailed
import app.ui.screens.ImportedCount
import app.ui.screens.ScreenNavigator
import dev.trei.priviria.domain.Destination
import dev.trei.priviria.domain.Destination.EmailSmtp
import dev.trei.priviria.domain.Failure
import dev.trei.priviria.domain.ForwardingRule
import dev.trei.priviria.domain.ImportError
import dev.trei.priviria.domain.ImportResult
import dev.trei.priviria.domain.RulesCodec
import dev.trei.priviria.domain.RulesExport
import dev.trei.priviria.domain.SmtpSecurity
import dev.trei.priviria.domain.Success
import dev.trei.priviria.ui.RuleDraft
import dev.trei.priviria.ui.Screen
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.serialization.SerializationException

/**
 * Slots per kind: for 0, host is deps, payload is the sender, extra is the body and sink is the
 * navigator. For 1, they are editingDestination, draft, testStates and navigator. For 2, they are
 * deps, scope, flavor and backup message. For 3, they are deps, rule, scope and navigator.
 */
class RuleActionLambda private constructor(
    val kind: Int,
    val host: Any?,
    val payload: Any?,
    val extra: Any?,
    val sink: Any?
) : Function1<Any?, Unit> {

    /**
     * Always builds kind 3. The rule goes into payload and the scope into extra, which matches the
     * casts in the else branch.
     */
    constructor(scope: CoroutineScope, deps: AppDependencies, rule: ForwardingRule?, state: ScreenNavigator) :
        this(3, deps, rule, scope, state)

    /**
     * The caller supplies kind. Values other than 0 to 2 reach the else branch.
     */
    constructor(deps: AppDependencies, payload: Any?, extra: Any?, sink: Any?, kind: Int) :
        this(kind, deps, payload, extra, sink)

    /**
     * Always builds kind 1.
     */
    constructor(
        state: ScreenNavigator,
        editingDestination: MutableState<Destination?>,
        draft: MutableState<RuleDraft>,
        testStates: MutableState<Map<String, Boolean?>>
    ) : this(1, editingDestination, draft, testStates, state)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val rule = value as ForwardingRule
                val deps = host as AppDependencies
                val testSender = payload as String
                val testBody = extra as String
                val state = sink as ScreenNavigator
                // The send runs on Dispatchers.IO in the lifecycle owner's scope. HISTORY is
                // pushed right after the launch, without waiting for the send to finish.
                deps.lifecycleOwner.lifecycleScope.launch(
                    Dispatchers.IO,
                    block = SendTestLambda(deps.database, rule.id, testSender, testBody, null)
                )
                state.push(Screen.HISTORY)
            }
            1 -> {
                val destination = value as Destination
                val state = sink as ScreenNavigator
                val editingDestination = host as MutableState<Destination?>
                val draftState = payload as MutableState<RuleDraft>
                val testStates = extra as MutableState<Map<String, Boolean?>>
                // A non-null editingDestination means an edit. The entry with the same id is
                // replaced in place and the list order is kept. If no id matches, the list is left
                // unchanged.
                val nextDraft = if (editingDestination.value != null) {
                    val current = draftState.value
                    current.copy(destinations = current.destinations.map { if (it.id == destination.id) destination else it })
                } else {
                    val current = draftState.value
                    // When adding, a destination whose address is already in the draft is dropped,
                    // so the draft keeps its old list and size.
                    if (current.destinations.any { it.address == destination.address }) {
                        current
                    } else {
                        current.copy(destinations = current.destinations + destination)
                    }
                }
                draftState.value = nextDraft
                // Destination set changed -> old test results are stale; clear them.
                val cleared = testStates.value.toMutableMap()
                cleared.remove(destination.id)
                testStates.value = cleared
                // Resetting to null makes the next save through this path an add rather than a
                // replace.
                editingDestination.value = null
                state.pop()
            }
            2 -> {
                val json = value as String?
                val deps = host as AppDependencies
                val scope = payload as CoroutineScope
                val flavor = extra as FlavorConfig
                val backupMessage = sink as MutableState<Any?>
                // A null json does nothing, and backupMessage keeps its previous value.
                if (json != null) {
                    val result: ImportResult = run {
                        val export = try {
                            RulesCodec.decode(json, RulesExport.serializer())
                        } catch (e: SerializationException) {
                            // Both decode exceptions map to MALFORMED. return@run leaves only the
                            // run block, so the failure still reaches backupMessage.
                            return@run Failure(ImportError.MALFORMED)
                        } catch (e: IllegalArgumentException) {
                            return@run Failure(ImportError.MALFORMED)
                        }
                        when {
                            // The checks run in order and the first match wins. For example, a
                            // "priviria-rules" export with version 2 and no rules gives
                            // UNSUPPORTED_VERSION, not EMPTY.
                            export.format != "priviria-rules" -> Failure(ImportError.WRONG_FORMAT)
                            export.version > 1 -> Failure(ImportError.UNSUPPORTED_VERSION)
                            export.rules.isEmpty() -> Failure(ImportError.EMPTY)
                            // A single SMTP destination with security NONE in any rule rejects the
                            // whole import.
                            export.rules.any { rule ->
                                rule.destinations.any { it is EmailSmtp && it.security == SmtpSecurity.NONE }
                            } -> Failure(ImportError.INSECURE_EMAIL)
                            // Imported rules start out disabled.
                            else -> Success(export.rules.map { it.copy(enabled = false) }, export.includesSecrets)
                        }
                    }
                    // The message is set at once. For Success it reports the decoded rule count
                    // before the launched import has run.
                    backupMessage.value = when (result) {
                        is Failure -> ImportFailed
                        is Success -> {
                            // The timestamp is taken once here and handed to ImportRulesLambda, so
                            // it reflects the moment the import was accepted.
                            val currentTimeMillis = System.currentTimeMillis()
                            scope.launch(block = ImportRulesLambda(result, flavor, deps, currentTimeMillis, null))
                            ImportedCount(result.rules.size)
                        }
                    }
                }
            }
            else -> {
                val state = sink as ScreenNavigator
                val scope = extra as CoroutineScope
                val deps = host as AppDependencies
                // A null rule pops the navigator instead of continuing.
                val rule = payload as ForwardingRule?
                if (rule != null) {
                    RuleNavigation.continueWithRule(scope, deps, rule, state)
                } else {
                    state.pop()
                }
            }
        }
    }
}
