package banner

import android.content.Context
import android.widget.FrameLayout
import com.facebook.ads.AdView
import kotlin.jvm.internal.Ref

/** The Meta fallback after an AdMob no-fill: a banner of [placementId] joins [container] while the slot is still [live]. */
class BannerAttachTask(
    private val live: Ref.BooleanRef,
    private val container: FrameLayout,
    private val context: Context,
    private val placementId: String,
) : Runnable {
    override fun run() {
        // The slot may have left the screen (AdBannerDispose) before this runs.
        if (live.element) container.addView(AdView(context, placementId), FrameLayout.LayoutParams(-1, -2))
    }
}
