/*
 * Adds one lazy list item that renders CardContent at index 1, passing title and body through and
 * using emphasized as the selected flag.
 */
package app.ui.screens

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.internal.composableLambdaInstance
import app.ui.compose.asContent

class InfoBlockBuilder(
    val title: String,
    val body: String,
    val emphasized: Boolean,
) : (LazyListScope) -> Unit {
    override fun invoke(lazyListScope: LazyListScope) {
        // composableLambdaInstance takes no composer, since invoke receives only a LazyListScope.
        lazyListScope.item(
            content = composableLambdaInstance(
                -586887417,
                true,
                CardContent(
                    title,
                    1,
                    body,
                    emphasized,
                ),
            ).asContent(),
        )
    }
}
