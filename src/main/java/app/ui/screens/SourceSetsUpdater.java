/*
 * Handles a checked toggle for one app. From the captured settings it builds a selected-app set
 * with that app's package name added or removed, then passes settings carrying that set to onSave.
 * Every call starts from the settings captured at construction, not from any earlier result.
 */
package app.ui.screens;

import dev.trei.priviria.domain.SourceSettings;

import java.util.LinkedHashSet;

public final class SourceSetsUpdater implements kotlin.jvm.functions.Function1 {
    public final AppChoice $app;
    public final SourceSettings $current;
    public final kotlin.jvm.functions.Function1 $onSave;

    public SourceSetsUpdater(SourceSettings current, AppChoice app, kotlin.jvm.functions.Function1 onSave) {
        this.$current = current;
        this.$app = app;
        this.$onSave = onSave;
    }

    @Override
    public final Object invoke(Object checked) {
        // A null argument fails here with NullPointerException during unboxing.
        boolean toggled = (Boolean) checked;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        // Adds the app's package when switched on, removes it when switched off.
        java.util.Set set;
        if (toggled) {
            // SetsKt.plus and minus return new sets, so the captured set is left as it was; adding
            // a name already present or removing an absent one yields the same contents.
            set = kotlin.collections.SetsKt.plus(this.$current.getSelectedApps(), this.$app.getPackageName());
        } else {
            set = kotlin.collections.SetsKt.minus(this.$current.getSelectedApps(), this.$app.getPackageName());
        }
        // Only the selected apps change; the six other settings are passed to copy straight from
        // current.
        this.$onSave.invoke(this.$current.copy(set, this.$current.getForwardSmsAppNotifications(), this.$current.getIncomingCalls(), this.$current.getMissedCalls(), this.$current.getLowBattery(), this.$current.getBootCompleted(), this.$current.getForwardingStopped()));
        return unit;
    }
}
