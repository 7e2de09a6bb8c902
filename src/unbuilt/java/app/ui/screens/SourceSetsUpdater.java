package app.ui.screens;

import dev.trei.priviria.domain.SourceSettings;

import java.util.LinkedHashSet;

/**
 * Toggle handler for one app in the notification source list; it saves a new SourceSettings and
 * never changes the current one in place.
 */
public final class SourceSetsUpdater implements functions.AnalyticsSink {
    public final AppChoice $app;
    public final SourceSettings $current;
    public final functions.AnalyticsSink $onSave;

    public SourceSetsUpdater(SourceSettings current, AppChoice app, functions.AnalyticsSink onSave) {
        this.$current = current;
        this.$app = app;
        this.$onSave = onSave;
    }

    @Override
    public final Object invoke(Object checked) {
        boolean toggled = (Boolean) checked;
        base.Unit unit = base.Unit.INSTANCE;
        // Adds the app's package when switched on, removes it when switched off.
        LinkedHashSet set;
        if (toggled) {
            // Adding a package that is already present, or removing one that is absent, leaves the
            // set's contents unchanged.
            set = collections.SetFactory.plus(this.$current.appPackages, this.$app.packageName);
        } else {
            set = collections.SetFactory.minus(this.$current.appPackages, this.$app.packageName);
        }
        // The mask 126 marks every argument after the package set as defaulted, so those fields
        // are copied from the current value; the false literals are only placeholders.
        this.$onSave.invoke(SourceSettings.copyWith(this.$current, set, false, false, false, false, false, false, 126));
        return unit;
    }
}
