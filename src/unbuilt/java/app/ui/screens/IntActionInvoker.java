/*
 * Composable callback that renders its ActionToken through tokenContent; p1 is not read, and kind
 * 0 and every other kind take the same path.
 */
package app.ui.screens;

public final class IntActionInvoker implements functions.ComposeFunction2 {
    public final int kind;

    public final ActionToken token;
    public final int changedFlags;

    public IntActionInvoker(ActionToken token, int changedFlags, int kind) {
        this.kind = kind;
        this.token = token;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        int kind = this.kind;
        runtime.Composer composer = (runtime.Composer) p0;
        switch (kind) {
            case 0:
                // Both cases set the lowest bit of the stored flags before updateChangedFlags, so
                // the value passed to tokenContent does not depend on kind.
                int i2 = runtime.ComposerUtil.updateChangedFlags(this.changedFlags | 1);
                components.TokenComposables.tokenContent(this.token, composer, i2);
                return base.Unit.INSTANCE;
            default:
                int i3 = runtime.ComposerUtil.updateChangedFlags(this.changedFlags | 1);
                components.TokenComposables.tokenContent(this.token, composer, i3);
                return base.Unit.INSTANCE;
        }
    }
}
