package dev.trei.priviria.ui

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

/** The screens' shared composables and values (named RuleScreensKt, RuleComposables and ScreenComponents elsewhere). */
object Screens {
    /** The shape of the screens' cards and banners. */
    val cardShape = RoundedCornerShape(20.dp)
}
