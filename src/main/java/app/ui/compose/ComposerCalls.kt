package app.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/**
 * The app's own helpers for its decompiled composables: those receive the Composer as a plain
 * argument, which Kotlin source cannot hand to a composable function.
 */

/** Runs [content] in this composer, the way compiled code calls a composable lambda. */
fun <T> Composer.compose(content: @Composable () -> T): T = content.cast<(Composer, Int) -> T>()(this, 1)

/** A compiled composable body (a ComposableLambda or a lambda class) as a content slot. */
fun <S> Any.asContent(): @Composable S.() -> Unit = cast()

/** An unchecked cast that skips Kotlin's function-arity check (a ComposableLambda is every arity at once). */
@Suppress("UNCHECKED_CAST")
private fun <T> Any.cast(): T = this as T
