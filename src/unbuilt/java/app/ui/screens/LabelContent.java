/*
 * Composable callback that shows its stored text through Text.text with every other parameter left
 * null, zero or false. Kinds 0, 1, 2 and any other value run the same code. Before drawing, it may
 * skip the whole group instead.
 */
package app.ui.screens;

public final class LabelContent implements functions.ComposeFunction2 {
    public final int kind;

    public final String text;

    public LabelContent(String text, int kind) {
        this.kind = kind;
        this.text = text;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        int kind = this.kind;
        runtime.Composer composer = (runtime.Composer) p0;
        switch (kind) {
            case 0:
                // p1 must be a Number or this cast throws ClassCastException. Masking with 0xb
                // keeps bits 0, 1 and 3, and the group is skipped only when that leaves exactly 2
                // and the composer reports skipping: 6 & 0xb is 2, so it may skip, while 3 & 0xb
                // is 3, so the text is always drawn.
                if ((((Number) p1).intValue() & 0xb) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    material.Text.text(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                            composer, 0, 0, 131070);
                }
                return base.Unit.INSTANCE;
            case 1:
                if ((((Number) p1).intValue() & 0xb) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    material.Text.text(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                            composer, 0, 0, 131070);
                }
                return base.Unit.INSTANCE;
            case 2:
                if ((((Number) p1).intValue() & 0xb) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    material.Text.text(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                            composer, 0, 0, 131070);
                }
                return base.Unit.INSTANCE;
            default:
                if ((((Number) p1).intValue() & 0xb) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    material.Text.text(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                            composer, 0, 0, 131070);
                }
                return base.Unit.INSTANCE;
        }
    }
}
