package app.state

import androidx.compose.runtime.MutableState

/** A screen flag that a deferred action (LazyProvider kind 2) sets. */
class StateHolder(@JvmField val flag: MutableState<Boolean>)
