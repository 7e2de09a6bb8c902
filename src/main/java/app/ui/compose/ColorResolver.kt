package app.ui.compose

import androidx.compose.foundation.BorderStroke
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** Shared drawing values of the screens' decompiled composables. */
object ColorResolver {
    /** A border of [width] dp in [color]. */
    fun border(width: Int, color: Color): BorderStroke = BorderStroke(width.dp, color)
}
