package dev.trei.priviria.ui

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import kotlin.collections.ArrayDeque

/**
 * Stack-based navigation (back via system-back; a back stack can never empty).
 */
class AppState(onboarded: Boolean) {
    private val stack = ArrayDeque<Screen>().apply {
        addLast(if (onboarded) Screen.DASHBOARD else Screen.ONBOARDING)
    }

    var current: Screen by mutableStateOf(stack.last())
        private set

    /** The screens on the stack, bottom first. */
    val history: List<Screen> get() = stack.toList()

    fun push(screen: Screen) {
        // Pushes even when screen already equals current, so repeated calls stack duplicates that
        // each need a back.
        stack.addLast(screen)
        current = screen
    }

    fun pop() {
        // The bottom entry is never popped, so back on the root screen only re-emits it and
        // current is never read from an empty stack.
        if (stack.size > 1) stack.removeLast()
        current = stack.last()
    }

    /**
     * Drops all history, so back afterwards stays on screen.
     */
    fun reset(screen: Screen) {
        stack.clear()
        stack.addLast(screen)
        current = screen
    }
}
