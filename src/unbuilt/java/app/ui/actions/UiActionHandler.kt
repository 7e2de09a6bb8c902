/*
 * Sends one argument to one of five actions chosen by kind and casts the three untyped fields to
 * the types that kind needs, so a field of the wrong type throws ClassCastException. Kinds 0 to 3
 * update settings or states, every kind above 3 fills a lazy list with message rows, and each call
 * returns Unit.
 */
package app.ui.actions

import android.content.Context
import android.net.Uri
import android.widget.FrameLayout
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.lifecycle.lifecycleScope
import api.AnalyticsSink
import app.ads.MappingFunction1
import app.ui.screens.ListItemContent
import app.ui.screens.ListItemLambda
import app.ui.screens.ScreenNavigator
import banner.BannerAttachTask
import composables.ComposableFunction
import dev.trei.priviria.MainActivity
import keys.ItemKeyLambda
import kotlin.jvm.internal.t_2
import kotlinx.coroutines.launch
import lambdas.MessageAction

internal class UiActionHandler(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val kind: Int,
) : AnalyticsSink {

    /**
     * Fixes kind 3. The arguments go positionally as third, first, second, so the first one
     * becomes the token state.
     */
    constructor(
        third: MutableState<Any?>,
        first: MutableState<Any?>,
        second: MutableState<Any?>,
    ) : this(first, second, third, 3)

    override fun invoke(p1: Any?): Any {
        when (kind) {
            0 -> {
                val entered = p1 as String
                val deps = first as AppDependencies
                val state = second as ScreenNavigator
                val appLockEnabled = third as MutableState<Any?>
                // The password is saved before the lock flag turns on and the screen is popped.
                deps.setAppLockPassword(entered)
                appLockEnabled.value = true
                state.pop()
            }
            1 -> {
                val uri = p1 as Uri?
                val activity = first as MainActivity
                val onDone = second as AnalyticsSink
                val json = third as String
                // A null Uri does nothing.
                if (uri != null) {
                    val lua = labUnlockAttempts(onDone as DelegateWriter, activity, uri, json, null)
                    activity.lifecycleScope.launch(block = lua)
                }
            }
            2 -> {
                val placementId = p1 as String
                val container = first as FrameLayout
                val live = second as t_2
                val context = third as Context
                // Posted to the container's message queue, so BannerAttachTask runs on the UI
                // thread after this call returns, not inside it.
                container.post(BannerAttachTask(live, container, context, placementId))
            }
            3 -> {
                val query = p1 as String
                val botName = first as MutableState<Any?>
                val tokenChecked = second as MutableState<Any?>
                val token = third as MutableState<Any?>
                // Leading and trailing whitespace is dropped, so " abc " becomes "abc". The bot
                // name and checked flag are then reset, so no earlier result stays with the new
                // token.
                token.value = query.trim()
                botName.value = null
                tokenChecked.value = false
            }
            else -> {
                val lazyList = p1 as LazyListScope
                val messages = first as List<Any?>
                val formatTime = second as AnalyticsSink
                val onCopy = third as AnalyticsSink

                val itemKey = MappingFunction1(21)
                // One row per message: the count, a key from ListItemLambda, a content type from
                // ItemKeyLambda, and ListItemContent as the row body.
                lazyList.items(
                    messages.size,
                    ListItemLambda(itemKey, messages, 0),
                    ItemKeyLambda(5, messages),
                    ComposableFunction(
                        -632812321,
                        ListItemContent(messages, formatTime as MessageAction, onCopy as MessageAction),
                        true
                    )
                )
            }
        }
        return Unit
    }
}
