/*
 * Lays out the rule editor as a vertically spaced lazy column. The constructor captures the draft,
 * the selection sets, the field errors and pending items, and their change callbacks. On each
 * composition pass, invoke either skips when nothing changed or builds a padded modifier and hands
 * every captured value to a new RuleListContent, which fills the column. No state is kept between
 * passes beyond these final fields.
 */
package app.ui.screens;

import callbacks.AnalyticsSink;
import callbacks.ComposeFunction2;
import runtime.Composer;
import modifiers.ModifierChain;
import app.store.DestinationItemComposables;
import app.ui.actions.RuleAddAction;
import app.ui.actions.RuleRemoveAction;
import app.ui.actions.RuleToggleAction;
import app.ui.actions.ScreenNavAction;
import arrange.Arrangements;
import arrange.EdgePadding;
import arrange.Spacing;
import arrange.VerticalArrangement;
import dev.trei.priviria.domain.Entitlements;
import dev.trei.priviria.ui.RuleDraft;
import lists.LazyLists;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.functions.Function0;
import core.Unit;

/**
 * Serves as composable content: the generic two-argument invoke adapts the call and the typed
 * invoke does the work.
 */
public final class RuleEditorContent implements ComposeFunction2 {
    /**
     * Holds the Entitlements argument; it is forwarded to RuleListContent unchanged.
     */
    public final Entitlements repository;
    public final RuleDraft draft;
    public final AnalyticsSink onDraftChange;
    public final List sourceList;
    public final Function0 onDismiss;
    public final Set selectedDays;
    public final Set selectedSources;
    public final AnalyticsSink onSourcesChange;
    public final AnalyticsSink onDaysChange;
    public final Set selectedSenders;
    public final AnalyticsSink onSendersChange;
    public final Map fieldErrors;
    public final AnalyticsSink onAdd;
    public final Function0 onRemove;
    /**
     * Declared as List, but the constructor only accepts an ArrayList, which the cast in invoke
     * relies on.
     */
    public final List pendingItems;
    public final Function0 onPick;
    public final Function0 onToggle;

    /**
     * Parameters are the concrete action and list types, while the fields keep wider interfaces.
     * Invoke casts them back, and those casts hold because only these types can be stored here.
     */
    public RuleEditorContent(Entitlements entitlements, RuleDraft ruleDraft, AnalyticsSink onDraftChange, List sourceList, Function0 onDismiss, Set selectedDays, Set selectedSources, AnalyticsSink onSourcesChange, AnalyticsSink onDaysChange, Set selectedSenders, AnalyticsSink onSendersChange, Map fieldErrors, RuleAddAction onAdd, RuleRemoveAction onRemove, ArrayList pendingItems, ScreenNavAction onPick, RuleToggleAction onToggle) {
        this.repository = entitlements;
        this.draft = ruleDraft;
        this.onDraftChange = onDraftChange;
        this.sourceList = sourceList;
        this.onDismiss = onDismiss;
        this.selectedDays = selectedDays;
        this.selectedSources = selectedSources;
        this.onSourcesChange = onSourcesChange;
        this.onDaysChange = onDaysChange;
        this.selectedSenders = selectedSenders;
        this.onSendersChange = onSendersChange;
        this.fieldErrors = fieldErrors;
        this.onAdd = onAdd;
        this.onRemove = onRemove;
        this.pendingItems = pendingItems;
        this.onPick = onPick;
        this.onToggle = onToggle;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        // A first argument that is not a Composer throws ClassCastException here; the Number cast
        // unboxes the change flags.
        invoke((Composer) composerObject, ((Number) changedObject).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // Nothing changed: let the composer skip this group.
        if ((changed & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        // Padding values 3 and 8 go through DestinationItemComposables.applyPadding before the
        // rest of the modifier chain is applied.
        EdgePadding contentPadding = new EdgePadding(3, 8);
        // The finished modifier is given the string rule_editor, in the same position where the
        // paywall and sources screens pass their own names.
        ModifierChain modifier = androidx.compose.ui.platform.H_2.v(androidx.compose.foundation.layout.a_2.h(DestinationItemComposables.applyPadding(androidx.compose.foundation.layout.c_2.b, contentPadding), 20, 16), "rule_editor");
        VerticalArrangement arrangement = Arrangements.DEFAULT;
        // Spacing 14 between list items, matching the paywall and settings screens; the sources
        // screen uses 12.
        Spacing spacing = new Spacing(14);
        // A new RuleListContent is built on every pass that is not skipped. It receives all
        // seventeen captured values in constructor order, so adding a parameter means threading it
        // through this call as well.
        LazyLists.column(modifier, null, null, false, spacing, null, null, false,
                new RuleListContent(this.repository, this.draft, this.onDraftChange, this.sourceList, this.onDismiss, this.selectedDays, this.selectedSources, this.onSourcesChange, this.onDaysChange, this.selectedSenders, this.onSendersChange, this.fieldErrors, (RuleAddAction) this.onAdd, (RuleRemoveAction) this.onRemove, (ArrayList) this.pendingItems, (ScreenNavAction) this.onPick, (RuleToggleAction) this.onToggle),
                composer, 24576, 238);
    }
}
