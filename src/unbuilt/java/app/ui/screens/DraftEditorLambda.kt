/*
 * Stores the arguments of either an ExtrasSection call or a LogScreen call in nine untyped fields,
 * and replays the matching call when Compose invokes it. Each constructor fixes variant, and
 * invoke casts every field back to the type its constructor stored, so the constructors and the
 * casts must stay in step.
 */
package app.ui.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import dev.trei.priviria.domain.LogStatus
import dev.trei.priviria.ui.RuleDraft

// Restart lambda shared by the rule extras section (variant 0) and the log screen (variant 1);
// the log screen's values are kept in the same slots.
@Suppress("UNCHECKED_CAST")
class DraftEditorLambda : Function2<Composer, Int, Unit> {
    /**
     * 0 selects ExtrasSection and any other value selects LogScreen; only the two constructors set
     * it, to 0 and 1 respectively.
     */
    private val variant: Int
    /**
     * Fields are Any? so the log screen's differently typed arguments fit the same slots; their
     * names describe variant 0 only.
     */
    private val draft: Any?
    private val onDraft: Any?
    private val availableTypes: Any?
    private val offeredTypes: Any?
    private val onAddDestination: Any?
    private val onDestinationChange: Any?
    private val testableIds: Any?
    private val onEditDestination: Any?
    private val testStates: Any?
    private val changed: Int

    constructor(
        draft: RuleDraft,
        onDraft: Function1<RuleDraft, Unit>,
        availableTypes: Set<String>,
        offeredTypes: Set<String>,
        onAddDestination: Function1<String, Unit>,
        onDestinationChange: Function1<DestinationDraft, Unit>?,
        testableIds: Set<String>,
        onEditDestination: Function1<String, Unit>,
        testStates: Map<String, DestinationTestState>,
        changed: Int,
    ) {
        variant = 0
        this.draft = draft
        this.onDraft = onDraft
        this.availableTypes = availableTypes
        this.offeredTypes = offeredTypes
        this.onAddDestination = onAddDestination
        this.onDestinationChange = onDestinationChange
        this.testableIds = testableIds
        this.onEditDestination = onEditDestination
        this.testStates = testStates
        this.changed = changed
    }

    /**
     * Slot mapping for variant 1: entries into draft, query into onEditDestination, onQuery into
     * onDraft, status into availableTypes, onStatus into onAddDestination, onRetry into
     * onDestinationChange, onClear into offeredTypes, onBack into testableIds, and extraContent
     * into testStates.
     */
    constructor(
        entries: List<*>,
        query: String,
        onQuery: Function1<String, Unit>,
        status: LogStatus?,
        onStatus: Function1<LogStatus?, Unit>,
        onRetry: Function1<String, Unit>,
        onClear: () -> Unit,
        onBack: () -> Unit,
        extraContent: (@Composable () -> Unit)?,
        changed: Int,
    ) {
        variant = 1
        this.draft = entries
        this.onEditDestination = query
        this.onDraft = onQuery
        this.availableTypes = status
        this.onAddDestination = onStatus
        this.onDestinationChange = onRetry
        this.offeredTypes = onClear
        this.testableIds = onBack
        this.testStates = extraContent
        this.changed = changed
    }

    override fun invoke(composer: Composer, changed: Int) {
        // Each branch reads the slots in the order its constructor filled them. Changing an
        // assignment in one constructor without updating the matching cast here breaks only that
        // variant, and only at runtime. Both branches pass this.changed with its lowest bit set
        // and ignore invoke's changed argument.
        when (variant) {
            0 -> RuleComposables.ExtrasSection(
                draft as RuleDraft,
                onDraft as Function1<RuleDraft, Unit>,
                availableTypes as Set<String>,
                offeredTypes as Set<String>,
                onAddDestination as Function1<String, Unit>,
                onDestinationChange as Function1<DestinationDraft, Unit>?,
                testableIds as Set<String>,
                onEditDestination as Function1<String, Unit>,
                testStates as Map<String, DestinationTestState>,
                composer,
                this.changed or 0b1
            )
            else -> RuleComposables.LogScreen(
                draft as List<*>,
                onEditDestination as String,
                onDraft as Function1<String, Unit>,
                availableTypes as LogStatus?,
                onAddDestination as Function1<LogStatus?, Unit>,
                onDestinationChange as Function1<String, Unit>,
                offeredTypes as () -> Unit,
                testableIds as () -> Unit,
                testStates as (@Composable () -> Unit)?,
                composer,
                this.changed or 0b1
            )
        }
    }
}
