/*
 * Click action that adds a weekday to, or removes it from, a rule draft's active days, and reports
 * the resulting draft through onChange. Everything it needs is fixed at construction, so one
 * instance always performs the same toggle against the same draft.
 */
package app.ui.screens;

import callbacks.AnalyticsSink;
import dev.trei.priviria.domain.Weekday;
import dev.trei.priviria.ui.RuleDraft;

import java.util.Set;

import kotlin.jvm.functions.Function0;
import collections.SetFactory;
import core.Unit;

public final class WeekdayToggleAction implements Function0 {
    /**
     * True to add day, false to remove it; this is chosen when the action is built, not from the
     * current contents of the set.
     */
    public final boolean adding;
    public final RuleDraft draft;
    public final Weekday day;
    public final AnalyticsSink onChange;

    public WeekdayToggleAction(AnalyticsSink onChange, RuleDraft draft, boolean adding, Weekday day) {
        this.onChange = onChange;
        this.draft = draft;
        this.adding = adding;
        this.day = day;
    }

    @Override
    public final Object invoke() {
        applyToggle();
        return Unit.INSTANCE;
    }

    /**
     * A second invoke reads the same captured draft.activeDays again, so repeated calls report the
     * same resulting draft instead of accumulating changes.
     */
    public final void applyToggle() {
        Set days;
        if (this.adding) {
            days = SetFactory.addDay(this.draft.activeDays, this.day);
        } else {
            days = SetFactory.removeDay(this.draft.activeDays, this.day);
        }
        // The new set is passed to RuleDraft.copy$default, and the resulting draft goes to
        // onChange; this class never assigns to the captured draft.
        this.onChange.invoke(RuleDraft.copy$default(this.draft, null, false, null, null, null, null, false, null, null, null, null, null, days, null, null, null, false, null, null, null, false, 8380415));
    }
}
