/*
 * Lays out a lazy column with spacing 14 whose items come from SettingsListBuilder. The
 * constructor captures twenty-six values: display data such as the app version and theme mode,
 * several flags, dialog and snackbar state, and many action callbacks. Invoke passes all of them,
 * in the same order, to a new SettingsListBuilder. An unchanged pass is skipped before any of that
 * work.
 */
package app.ui.screens;

import callbacks.AnalyticsSink;
import callbacks.ComposeFunction2;
import handlers.LanguageChangeHandler;
import runtime.Composer;
import runtime.MutableState;
import modifiers.ModifierChain;
import app.ui.actions.ExportRulesAction;
import app.ui.actions.LegalLinkAction;
import app.ui.actions.PaywallLambda;
import app.ui.actions.RulesScreenActions;
import app.ui.actions.ScreenNavAction;
import app.ui.actions.SettingsAction;
import app.ui.actions.SettingsWriter;
import arrange.Arrangements;
import arrange.Spacing;
import arrange.VerticalArrangement;
import dev.trei.priviria.domain.ThemeModePreference;
import lists.LazyLists;

import kotlin.jvm.functions.Function0;
import core.Unit;

/**
 * The untyped invoke unboxes its arguments, and the typed invoke builds the list.
 */
public final class SettingsContent implements ComposeFunction2 {
    public final PremiumCardState state;
    public final String appVersion;
    public final ThemeModePreference themeMode;
    public final AnalyticsSink onNavigate;
    public final Function0 onBack;
    public final AnalyticsSink onOpenLicense;
    public final int columns;
    public final boolean showBanner;
    public final AnalyticsSink onToggleBanner;
    public final boolean notificationsEnabled;
    public final Function0 onClearHistory;
    public final Function0 onExport;
    public final AnalyticsSink onImport;
    public final Function0 onReset;
    public final DialogState dialogState;
    public final MutableState snackbarState;
    public final Function0 onDismissDialog;
    public final Function0 onDeleteAll;
    public final Function0 onConfirm;
    public final boolean isPremium;
    public final Function0 onUpgrade;
    public final AnalyticsSink onLanguageChange;
    public final String exportPath;
    public final String exportLabel;
    public final Function0 onShare;
    /**
     * A further composable passed straight through to SettingsListBuilder; this class never
     * invokes it itself.
     */
    public final ComposeFunction2 content;

    /**
     * Several parameters are narrower than their fields, such as SettingsWriter for onNavigate and
     * PaywallLambda for onClearHistory. Invoke casts them back, which holds because the
     * constructor is the only writer.
     */
    public SettingsContent(PremiumCardState premiumCardState, String appVersion, ThemeModePreference themeModePreference, SettingsWriter onNavigate, Function0 onBack, SettingsWriter onOpenLicense, int columns, boolean showBanner, AnalyticsSink onToggleBanner, boolean notificationsEnabled, PaywallLambda onClearHistory, SettingsAction onExport, ExportRulesAction onImport, RulesScreenActions onReset, DialogState dialogState, MutableState snackbarState, ScreenNavAction onDismissDialog, LegalLinkAction onDeleteAll, LegalLinkAction onConfirm, boolean isPremium, Function0 onUpgrade, LanguageChangeHandler onLanguageChange, String exportPath, String exportLabel, ScreenNavAction onShare, ComposeFunction2 content) {
        this.state = premiumCardState;
        this.appVersion = appVersion;
        this.themeMode = themeModePreference;
        this.onNavigate = onNavigate;
        this.onBack = onBack;
        this.onOpenLicense = onOpenLicense;
        this.columns = columns;
        this.showBanner = showBanner;
        this.onToggleBanner = onToggleBanner;
        this.notificationsEnabled = notificationsEnabled;
        this.onClearHistory = onClearHistory;
        this.onExport = onExport;
        this.onImport = onImport;
        this.onReset = onReset;
        this.dialogState = dialogState;
        this.snackbarState = snackbarState;
        this.onDismissDialog = onDismissDialog;
        this.onDeleteAll = onDeleteAll;
        this.onConfirm = onConfirm;
        this.isPremium = isPremium;
        this.onUpgrade = onUpgrade;
        this.onLanguageChange = onLanguageChange;
        this.exportPath = exportPath;
        this.exportLabel = exportLabel;
        this.onShare = onShare;
        this.content = content;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        // Unboxes the change flags; the Number cast throws on any other argument type.
        invoke((Composer) composerObject, ((Number) changedObject).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // Nothing changed: let the composer skip this group.
        if ((changed & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        // This modifier gets no name string, unlike the rule editor, paywall and sources screens.
        ModifierChain modifier = androidx.compose.foundation.layout.a_2.h(androidx.compose.foundation.layout.c_2.b, 20, 16);
        VerticalArrangement arrangement = Arrangements.DEFAULT;
        Spacing spacing = new Spacing(14);
        // All twenty-six captured values go to SettingsListBuilder in constructor order, so adding
        // a parameter means threading it through this call as well.
        LazyLists.column(modifier, null, null, false, spacing, null, null, false,
                new SettingsListBuilder(this.state, this.appVersion, this.themeMode, (SettingsWriter) this.onNavigate, this.onBack, (SettingsWriter) this.onOpenLicense, this.columns, this.showBanner, this.onToggleBanner, this.notificationsEnabled, (PaywallLambda) this.onClearHistory, (SettingsAction) this.onExport, (ExportRulesAction) this.onImport, (RulesScreenActions) this.onReset, this.dialogState, this.snackbarState, (ScreenNavAction) this.onDismissDialog, (LegalLinkAction) this.onDeleteAll, (LegalLinkAction) this.onConfirm, this.isPremium, this.onUpgrade, (LanguageChangeHandler) this.onLanguageChange, this.exportPath, this.exportLabel, (ScreenNavAction) this.onShare, this.content),
                composer, 24582, 238);
    }
}
