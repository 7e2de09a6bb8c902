/*
 * Destroys each Facebook or Google ad view directly inside a FrameLayout, then removes every
 * child, ad or not.
 */
package app.ads

import android.widget.FrameLayout
import com.facebook.ads.AdView
import com.google.android.gms.ads.AdView as DisposableView

internal fun FrameLayout.destroyAdsAndClear() {
    for (child in (0 until childCount).map { getChildAt(it) }) {
        when (child) {
            is AdView -> child.destroy()
            is DisposableView -> child.destroy()
        }
    }
    removeAllViews()
}
