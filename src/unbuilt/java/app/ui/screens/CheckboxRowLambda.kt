/*
 * Holds the arguments of one SwitchRow call so Compose can invoke it again. Each invocation passes
 * them unchanged, with the lowest bit of the stored changed value set, and ignores the changed
 * argument given to invoke.
 */
package app.ui.screens

import androidx.compose.runtime.Composer

class CheckboxRowLambda(
    private val title: String,
    private val checked: Boolean,
    private val onCheckedChange: Function1<Boolean, Unit>,
    private val tag: String,
    private val summary: String?,
    private val changed: Int,
    private val flags: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        RuleComposables.SwitchRow(
            title,
            checked,
            onCheckedChange,
            tag,
            summary,
            composer,
            this.changed or 0b1,
            flags,
        )
    }
}
