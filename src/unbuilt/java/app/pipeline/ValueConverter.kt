/*
 * Converts between Offset and AnimationVector2D: kind 0 unpacks an Offset into a vector, kind 1
 * packs a vector back into an Offset, and kind 2 returns Unit.
 */
package app.pipeline

import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.isSpecified

class ValueConverter(val kind: Int) : (Any?) -> Any? {
    companion object {
        @JvmField val UNPACK = ValueConverter(0)
        @JvmField val PACK = ValueConverter(1)
        @JvmField val IGNORE = ValueConverter(2)
    }
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            // Unspecified offsets map to MagnifierSpecs.unspecifiedVector instead of their
            // coordinates.
            0 -> { val offset = p1 as Offset; if (offset.isSpecified) AnimationVector2D(offset.x, offset.y) else MagnifierSpecs.unspecifiedVector }
            1 -> { val vector = p1 as AnimationVector2D; Offset(vector.v1, vector.v2) }
            else -> Unit
        }
    }
}
