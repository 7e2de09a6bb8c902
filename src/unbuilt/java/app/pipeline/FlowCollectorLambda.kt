/*
 * One FlowCollector class serves many unrelated flows: kind selects the behavior in emit, and the
 * untyped store and scopeOrSelf fields are cast to whatever that kind needs. Some kinds drive
 * Compose state, others transform values and forward them to a downstream collector, and a few act
 * as flow operators. If the objects do not match the kind, the first emit fails with a
 * ClassCastException.
 */
package app.pipeline

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.TweenSpec
import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.isSpecified
import constraints.ConstraintListener
import constraints.ConstraintState
import dev.trei.priviria.domain.LogStatus
import dev.trei.priviria.ui.Screen
import entities.ForwardLogEntity
import entities.RuleEntity
import flows.CollectionAborted
import handlers.RippleHandler
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.launch
import mapping.RuleMapper
import prefs.PreferenceSnapshot
import ripple.FadeInAnimation
import ripple.FadeOutAnimation
import ripple.LayerSpecs
import screens.LogEntryItem
import screens.Navigator
import settings.SettingsKeys
import settings.SettingsState
import viewmodel.AppLockViewModel
import work.TaskSpec

class FlowCollectorLambda(val store: Any?, val kind: Int, val scopeOrSelf: Any?) : FlowCollector<Any?> {

    // Sends START once, on the first subscriber
    suspend fun onSubscriptionCount(count: Int) {
        // A count of zero or below does nothing; once the BooleanRef is true, later counts never
        // emit START again, even after falling back to 0.
        if (count > 0) {
            val started = store as Ref.BooleanRef
            if (!started.element) {
                started.element = true
                (scopeOrSelf as FlowCollector<Any?>).emit(SharingCommand.START)
            }
        }
    }

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> { // animate when only the y position changes, otherwise jump to the new position
                val targetValue = value as Offset
                val animatable = store as Animatable<Offset, AnimationVector2D>
                // Both offsets must be specified. Moving from (10, 20) to (10, 40) animates with
                // the spring, but (10, 20) to (30, 20) snaps because y is the same.
                if (animatable.value.isSpecified && targetValue.isSpecified && animatable.value.y != targetValue.y) {
                    (scopeOrSelf as CoroutineScope).launch(block = SendLatestSuspend(animatable, targetValue))
                } else {
                    // Moving from or to an unspecified offset also ends here, so it jumps
                    // immediately.
                    animatable.snapTo(targetValue)
                }
            }
            1 -> { // presses drive ripples; hover, focus and drag drive the state layer
                val interaction = value as Interaction
                val scope = scopeOrSelf as CoroutineScope
                val handler = store as RippleHandler
                // A press adds a ripple in the given scope; Release and Cancel both remove the
                // ripple keyed by their originating press.
                if (interaction is PressInteraction.Press) {
                    handler.addRipple(interaction, scope)
                } else if (interaction is PressInteraction.Release) {
                    handler.removeRipple(interaction.press)
                } else if (interaction is PressInteraction.Cancel) {
                    handler.removeRipple(interaction.press)
                } else {
                    // Start events are appended to the layer's list and end events remove their
                    // matching start; any other interaction returns without touching the layer.
                    val layer = handler.layer
                    val interactions = layer.interactions
                    when (interaction) {
                        is HoverInteraction.Enter -> interactions.add(interaction)
                        is HoverInteraction.Exit -> interactions.remove(interaction.enter)
                        is FocusInteraction.Focus -> interactions.add(interaction)
                        is FocusInteraction.Unfocus -> interactions.remove(interaction.focus)
                        is DragInteraction.Start -> interactions.add(interaction)
                        is DragInteraction.Stop -> interactions.remove(interaction.start)
                        is DragInteraction.Cancel -> interactions.remove(interaction.start)
                        else -> return
                    }
                    // The newest remaining interaction decides the layer. With hover then focus,
                    // focus is on top; exiting hover leaves focus there, so nothing changes and no
                    // animation starts.
                    val newInteraction = interactions.lastOrNull()
                    if (layer.current != newInteraction) {
                        if (newInteraction != null) {
                            val targetAlpha = when (interaction) {
                                is HoverInteraction.Enter -> layer.alphaState.value.hovered
                                is FocusInteraction.Focus -> layer.alphaState.value.focused
                                is DragInteraction.Start -> layer.alphaState.value.dragged
                                else -> 0.0f
                            }
                            // Hover keeps the default spec, while focus and drag fade in linearly
                            // over 45 ms.
                            var incomingSpec: TweenSpec<Float> = LayerSpecs.defaultSpec
                            if (newInteraction !is HoverInteraction.Enter) {
                                if (newInteraction is FocusInteraction.Focus) {
                                    incomingSpec = TweenSpec(durationMillis = 45, easing = LinearEasing)
                                } else if (newInteraction is DragInteraction.Start) {
                                    incomingSpec = TweenSpec(durationMillis = 45, easing = LinearEasing)
                                }
                            }
                            scope.launch(block = FadeInAnimation(layer, targetAlpha, incomingSpec))
                        } else {
                            // With nothing left, the fade-out takes 150 ms linear only if the last
                            // interaction was a drag start, otherwise the default spec.
                            val previous = layer.current
                            var outgoingSpec: TweenSpec<Float> = LayerSpecs.defaultSpec
                            if (previous is DragInteraction.Start) {
                                outgoingSpec = TweenSpec(durationMillis = 150, easing = LinearEasing)
                            }
                            scope.launch(block = FadeOutAnimation(layer, outgoingSpec))
                        }
                        // current changes only when the top interaction changes, so events that
                        // leave the same top launch no new fade.
                        layer.current = newInteraction
                    }
                }
            }
            2 -> { // remember an exception thrown downstream before passing it on
                try {
                    (store as FlowCollector<Any?>).emit(value)
                } catch (e: Throwable) {
                    (scopeOrSelf as Ref.ObjectRef<Throwable?>).element = e
                    // Rethrowing keeps the failure propagating, and the ObjectRef lets the caller
                    // see the downstream exception.
                    throw e
                }
            }
            3 -> { // keep the first matching value and stop collecting
                // The predicate runs per value; the first true stores it and throws
                // CollectionAborted with this collector, so no later value is tested.
                if ((store as suspend (Any?) -> Boolean)(value)) {
                    (scopeOrSelf as Ref.ObjectRef<Any?>).element = value
                    throw CollectionAborted(this)
                }
            }
            4 -> onSubscriptionCount((value as Number).toInt())
            // Passes each constraint state to the listener together with the TaskSpec held in
            // scopeOrSelf.
            5 -> (store as ConstraintListener).onStateChanged(scopeOrSelf as TaskSpec, value as ConstraintState)
            6 -> { // on each tick, switch to the lock screen when locking is due
                // Nothing happens while shouldLock is false; the screen check avoids navigating to
                // LOCKED when it is already shown.
                if ((store as AppLockViewModel).shouldLock()) {
                    val navigator = scopeOrSelf as Navigator
                    val screen = navigator.currentScreen()
                    if (screen != Screen.LOCKED) {
                        navigator.navigate(Screen.LOCKED)
                    }
                }
            }
            7 -> { // turn log entries into list items
                val entries = value as List<ForwardLogEntity>
                val items = entries.map { entry ->
                    val format: DateFormat = SimpleDateFormat("MMM d, HH:mm", Locale.getDefault())
                    val time = format.format(Date(entry.timestamp))
                    val status = entry.status
                    // Retry is offered only for FAILED entries that have both a retry URL and a
                    // payload; missing either means no retry.
                    val canRetry = status == LogStatus.FAILED && entry.retryUrl != null && entry.retryPayload != null
                    LogEntryItem(entry.id, time, entry.sender, entry.body, status, entry.destination, entry.errorMessage, entry.attempts, entry.ruleName, canRetry)
                }
                (store as FlowCollector<Any?>).emit(items)
            }
            8 -> (store as FlowCollector<Any?>).emit((scopeOrSelf as (Any?) -> Any?).invoke(value as Boolean))
            // The whole mapped list is emitted as one value, so an empty list forwards an empty
            // list.
            9 -> (store as FlowCollector<Any?>).emit((value as List<RuleEntity>).map { (scopeOrSelf as RuleMapper).toModel(it) })
            else -> { // read the stored value from the preferences
                // A null stored value is still wrapped in SettingsState and emitted.
                val stored = (value as PreferenceSnapshot).get(SettingsKeys.storedValue) as String?
                (store as FlowCollector<Any?>).emit(SettingsState(stored))
            }
        }
    }
}
