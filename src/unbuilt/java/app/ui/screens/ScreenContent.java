/*
 * Drives one of two list screens from a single composable function object. Each constructor sets
 * all twelve fields, storing its own arguments in shared slots and recording in branch which
 * screen it built. Invoke reads the slots, then, per branch, skips an unchanged pass or builds a
 * named modifier, a spacing and a PaywallListLambda. That constructor receives the slots cast back
 * to the types the matching constructor stored. The paywall path uses spacing 14 and the sources
 * path 12.
 */
package app.ui.screens;

import input.ClickCallback;
import callbacks.AnalyticsSink;
import callbacks.ComposeFunction2;
import runtime.Composer;
import runtime.MutableState;
import modifiers.ModifierChain;
import app.ui.actions.LegalLinkAction;
import app.ui.actions.NotificationAccessAction2;
import app.ui.actions.PaywallLambda;
import app.ui.actions.PaywallPlanHandler;
import app.ui.actions.PaywallPurchaseAction;
import app.ui.actions.ScreenNavAction;
import app.ui.actions.SettingsWriter;
import arrange.Arrangements;
import arrange.Spacing;
import arrange.VerticalArrangement;
import dev.trei.priviria.domain.Entitlements;
import dev.trei.priviria.domain.RelayLimits;
import dev.trei.priviria.domain.SettingsMarker;
import dev.trei.priviria.domain.SourceSettings;
import dev.trei.priviria.ui.PaywallMessage;
import dev.trei.priviria.ui.PaywallReason;
import lists.LazyLists;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;
import core.Unit;

public final class ScreenContent implements ComposeFunction2 {
    /**
     * Set to 0 by the paywall constructor and 1 by the sources constructor; invoke treats every
     * value other than 0 as the sources screen.
     */
    public final int branch;
    /**
     * These slots hold different things depending on branch. For example, messageState holds a
     * PaywallMessage in branch 0 but a FlavorConfig in branch 1, and sourceList holds a
     * LegalLinkAction in branch 0.
     */
    public final Object domain;
    public final Object messageState;
    public final Object reasonState;
    public final Object limitsState;
    public final Function0 onUpgrade;
    public final boolean enabled;
    public final AnalyticsSink onOpenSettings;
    public final Function0 onBack;
    public final Function0 onRestore;
    public final Object sourceList;
    public final Object sourceSettings;

    /**
     * Sources-screen constructor, setting branch 1. Here limitsState receives the SourceSettings
     * and sourceSettings receives the MutableState, which is the mapping the default branch of
     * invoke expects.
     */
    public ScreenContent(Entitlements entitlements, FlavorConfig flavorConfig, ArrayList sourceItems, PaywallLambda paywallLambda, boolean enabled, ScreenNavAction screenNavAction, SourceSettings sourceSettings, SettingsWriter settingsWriter, List sourceList, MutableState mutableState, NotificationAccessAction2 notificationAccessAction) {
        this.branch = 1;
        this.domain = entitlements;
        this.messageState = flavorConfig;
        this.reasonState = sourceItems;
        this.onUpgrade = paywallLambda;
        this.enabled = enabled;
        this.onBack = screenNavAction;
        this.limitsState = sourceSettings;
        this.onOpenSettings = settingsWriter;
        this.sourceList = sourceList;
        this.sourceSettings = mutableState;
        this.onRestore = notificationAccessAction;
    }

    /**
     * Paywall constructor, setting branch 0. The two legal links land in onRestore and sourceList,
     * and the ScreenNavAction lands in sourceSettings.
     */
    public ScreenContent(SettingsMarker settingsMarker, PaywallMessage paywallMessage, PaywallReason paywallReason, RelayLimits relayLimits, ClickCallback clickCallback, boolean enabled, PaywallPlanHandler paywallPlanHandler, PaywallPurchaseAction paywallPurchaseAction, LegalLinkAction firstLegalLink, LegalLinkAction secondLegalLink, ScreenNavAction screenNavAction) {
        this.branch = 0;
        this.domain = settingsMarker;
        this.messageState = paywallMessage;
        this.reasonState = paywallReason;
        this.limitsState = relayLimits;
        this.onUpgrade = clickCallback;
        this.enabled = enabled;
        this.onOpenSettings = paywallPlanHandler;
        this.onBack = paywallPurchaseAction;
        this.onRestore = firstLegalLink;
        this.sourceList = secondLegalLink;
        this.sourceSettings = screenNavAction;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Unit unit = Unit.INSTANCE;
        Object sourceSettings = this.sourceSettings;
        Object sourceList = this.sourceList;
        Object limitsState = this.limitsState;
        Object messageState = this.messageState;
        Object domain = this.domain;
        Function0 onRestore = this.onRestore;
        AnalyticsSink onOpenSettings = this.onOpenSettings;
        Function0 onBack = this.onBack;
        Function0 onUpgrade = this.onUpgrade;
        Object reasonState = this.reasonState;
        // The branch is fixed at construction. The casts below throw ClassCastException if a
        // slot's stored type and its cast ever disagree.
        switch (this.branch) {
            case 0:
                Composer composer = (Composer) composerObject;
                // Nothing changed: let the composer skip this group.
                if ((((Number) changedObject).intValue() & 11) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    return unit;
                }
                // The paywall modifier chain is given the string paywall; unlike the rule editor,
                // it applies no extra EdgePadding.
                ModifierChain paywallModifier = androidx.compose.ui.platform.H_2.v(androidx.compose.foundation.layout.a_2.h(androidx.compose.foundation.layout.c_2.b, 20, 16), "paywall");
                VerticalArrangement paywallArrangement = Arrangements.DEFAULT;
                Spacing paywallSpacing = new Spacing(14);
                // Casts mirror the paywall constructor slot by slot, selecting the
                // PaywallListLambda constructor that takes a SettingsMarker first.
                LazyLists.column(paywallModifier, null, null, false, paywallSpacing, null, null, false,
                        new PaywallListLambda((SettingsMarker) domain, (PaywallMessage) messageState, (PaywallReason) reasonState, (RelayLimits) limitsState, (ClickCallback) onUpgrade, this.enabled, (PaywallPlanHandler) onOpenSettings, (PaywallPurchaseAction) onBack, (LegalLinkAction) onRestore, (LegalLinkAction) sourceList, (ScreenNavAction) sourceSettings),
                        composer, 24582, 238);
                return unit;
            // Reached for branch 1, the sources screen.
            default:
                Composer composer2 = (Composer) composerObject;
                // Nothing changed: let the composer skip this group.
                if ((((Number) changedObject).intValue() & 11) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                    return unit;
                }
                // Same chain as the paywall path, but given the string sources_screen.
                ModifierChain sourcesModifier = androidx.compose.ui.platform.H_2.v(androidx.compose.foundation.layout.a_2.h(androidx.compose.foundation.layout.c_2.b, 20, 16), "sources_screen");
                VerticalArrangement sourcesArrangement = Arrangements.DEFAULT;
                // The sources list uses tighter item spacing, 12 instead of 14.
                Spacing sourcesSpacing = new Spacing(12);
                // Casts mirror the sources constructor, selecting the PaywallListLambda
                // constructor that takes Entitlements and FlavorConfig. Any change to either
                // constructor's slot mapping must be repeated in its branch here.
                LazyLists.column(sourcesModifier, null, null, false, sourcesSpacing, null, null, false,
                        new PaywallListLambda((Entitlements) domain, (FlavorConfig) messageState, (ArrayList) reasonState, (PaywallLambda) onUpgrade, this.enabled, (ScreenNavAction) onBack, (SourceSettings) limitsState, (SettingsWriter) onOpenSettings, (List) sourceList, (MutableState) sourceSettings, (NotificationAccessAction2) onRestore),
                        composer2, 24582, 238);
                return unit;
        }
    }
}
