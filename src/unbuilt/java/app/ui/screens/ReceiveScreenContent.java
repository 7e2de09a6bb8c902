/*
 * Composable body that lays out a spaced vertical lazy list. Unless the flag check lets it skip,
 * it builds a modifier chain and passes a fresh RuleNavigation, holding all twelve captured
 * values, to verticalList as the list content. The constructor stores its arguments in fields of
 * wider declared types and invoke casts several back, so the concrete types given to the
 * constructor are what keep those casts from failing.
 */
package app.ui.screens;

import java.util.List;

import app.ui.actions.ScreenNavAction;

import kotlin.jvm.functions.Function0;

public final class ReceiveScreenContent implements functions.ComposeFunction2 {
    public final Function0 _dialogTitle;

    public final List items;
    public final coroutines.CoroutineScope dialogText;
    public final Function0 draft;
    public final runtime.MutableState filter;
    public final functions.AnalyticsSink format;
    public final SessionHolder nav;
    public final runtime.MutableState receiveOtp;
    public final functions.AnalyticsSink refresh;
    public final runtime.MutableState selectedId;
    public final runtime.MutableState startDate;
    public final runtime.MutableState startTime;

    /**
     * The scope is stored in dialogText and dialogTitle in _dialogTitle, and invoke reads them
     * back from those fields.
     */
    public ReceiveScreenContent(List items, scopes.ContextBoundScope scope, runtime.MutableState selectedId, SessionHolder nav, runtime.MutableState receiveOtp, runtime.MutableState filter, handlers.ValueCallback refresh, runtime.MutableState startDate, runtime.MutableState startTime, ScreenNavAction draft, handlers.ValueCallback format, ScreenNavAction dialogTitle) {
        this.items = items;
        this.dialogText = scope;
        this.selectedId = selectedId;
        this.nav = nav;
        this.receiveOtp = receiveOtp;
        this.filter = filter;
        this.refresh = refresh;
        this.startDate = startDate;
        this.startTime = startTime;
        this.draft = draft;
        this.format = format;
        this._dialogTitle = dialogTitle;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        runtime.Composer composer = (runtime.Composer) p0;
        // Skips only when the flags masked with 0xb equal 2 and the composer reports skipping;
        // otherwise the list is rebuilt.
        if ((((Number) p1).intValue() & 0xb) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            ui.ModifierChain modifierPadding = androidx.compose.foundation.layout.a_2.g(androidx.compose.foundation.layout.c_2.b, 20);
            ui.ModifierChain modifierP = androidx.compose.ui.platform.H_2.v(modifierPadding, "receive_screen");
            layout.VerticalArrangement verticalFill = layout.Arrangements.defaultVertical;
            // The 14 spacing is the only arrangement given to verticalList; the other layout
            // arguments are null or false.
            layout.SpacedArrangement verticalSpacing = new layout.SpacedArrangement(14);
            scopes.ContextBoundScope scope = (scopes.ContextBoundScope) this.dialogText;
            handlers.ValueCallback col0 = (handlers.ValueCallback) this.refresh;
            ScreenNavAction onPeerTitle = (ScreenNavAction) this.draft;
            handlers.ValueCallback col1 = (handlers.ValueCallback) this.format;
            ScreenNavAction onOpenDetail = (ScreenNavAction) this._dialogTitle;
            List list = this.items;
            runtime.MutableState mutableState = this.selectedId;
            SessionHolder sessionHolder = this.nav;
            runtime.MutableState mutableState2 = this.receiveOtp;
            runtime.MutableState mutableState3 = this.filter;
            runtime.MutableState mutableState4 = this.startDate;
            runtime.MutableState mutableState5 = this.startTime;
            // RuleNavigation receives the twelve values in the same order as this constructor's
            // parameters, so adding or reordering one means changing both places; a new instance
            // is made on every call that does not skip.
            lazy.ListLayouts.verticalList(modifierP, null, null, false, verticalSpacing, null, null, false, new RuleNavigation(list, scope, mutableState, sessionHolder, mutableState2, mutableState3, col0, mutableState4, mutableState5, onPeerTitle, col1, onOpenDetail), composer, 24582, 238);
        }
        return base.Unit.INSTANCE;
    }
}
