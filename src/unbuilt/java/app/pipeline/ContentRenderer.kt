/*
 * Renders content inside a container chosen by kind: 0 a box from Containers, 1 a surface from
 * Surfaces, anything else a layout from Layouts.
 */
package app.pipeline

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import composables.ContentLambda
import helpers.Containers
import layouts.Layouts
import runtime.ChangedFlags
import widgets.Surfaces

class ContentRenderer(val modifier: Modifier, val content: (Composer, Int) -> Unit, val changed: Int, val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(p1: Composer, p2: Int) {
        when (kind) {
            0 -> {
                // Each branch ORs 1 into changed before ChangedFlags.update; box and surface need
                // the content cast to ContentLambda, while the layout takes it uncast.
                val flags = ChangedFlags.update(changed or 1)
                Containers.contentBox(modifier, content as ContentLambda, p1, flags)
            }
            1 -> {
                val flags = ChangedFlags.update(changed or 1)
                Surfaces.contentSurface(modifier, content as ContentLambda, p1, flags)
            }
            else -> {
                val flags = ChangedFlags.update(changed or 1)
                Layouts.contentLayout(modifier, content, p1, flags)
            }
        }
    }
}
