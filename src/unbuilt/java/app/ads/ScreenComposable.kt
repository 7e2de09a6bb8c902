package app.ads

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.common.ColorResolver
import app.tasks.AnalyticsSink
import app.tasks.ComposableLambda
import app.tasks.ComposeFunction2
import app.ui.actions.ScreenNavAction
import app.ui.actions.UiActionHandler
import app.ui.screens.ClickableRow
import app.ui.screens.ComposableFunction
import app.ui.screens.LogItem
import app.ui.screens.RuleScreensKt
import app.ui.screens.SessionHolder
import dev.trei.priviria.domain.AdsConfig
import dev.trei.priviria.domain.DestinationItem

/**
 * Recompose callback: tag picks which composable is called again with first and second.
 */
class ScreenComposable(
    @JvmField val changed: Int,
    @JvmField val tag: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
) : ComposeFunction2 {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        // The second argument is the default change mask; it is not used here, since changed is
        // passed on instead.
        p2 as Int
        when (tag) {
            0 -> {
                val unitId = first as String
                val ads = second as AdsConfig
                // OR with 1 sets the force-recompose bit in the flags from the first call.
                ColorResolver.AdBanner(unitId, ads, composer, updateChangedFlags(changed or 1))
            }
            1 -> {
                val env = first as SessionHolder
                val dest = second as DestinationItem
                ClickableRow.DestinationRow(env, dest, composer, updateChangedFlags(changed or 1))
            }
            2 -> {
                val onSave = first as AnalyticsSink
                val onBack = second as () -> Unit
                RuleScreensKt.PinFields(
                    onSave as UiActionHandler,
                    onBack as ScreenNavAction,
                    composer,
                    updateChangedFlags(changed or 1)
                )
            }
            3 -> {
                val label = first as String
                val onClick = second as () -> Unit
                RuleScreensKt.ChevronRow(label, onClick, composer, updateChangedFlags(changed or 1))
            }
            4 -> {
                val title = first as String
                val content = second as ComposableLambda
                RuleScreensKt.TitledSection(
                    title,
                    content as ComposableFunction,
                    composer,
                    updateChangedFlags(changed or 1)
                )
            }
            else -> {
                // Any tag not matched above goes to ErrorBanner.
                val entry = first as LogItem
                val onRetry = second as AnalyticsSink
                RuleScreensKt.ErrorBanner(entry, onRetry, composer, updateChangedFlags(changed or 1))
            }
        }
        return Unit
    }
}
