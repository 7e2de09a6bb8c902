package app.ads

import android.content.Context
import android.widget.FrameLayout
import androidx.compose.runtime.DisposableEffectScope
import app.effects.AdBannerDispose
import banner.BannerAttachTask
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import dev.trei.priviria.domain.AdsConfig
import dev.trei.priviria.domain.ChatTarget
import kotlin.jvm.internal.Ref

/**
 * Effect body that adds an adaptive banner to container and returns the dispose handler.
 */
class AdBannerEffect(
    @JvmField val ads: AdsConfig,
    @JvmField val container: FrameLayout,
    @JvmField val context: Context,
    @JvmField val unitId: String,
    @JvmField val adWidthDp: Int,
) : (Any?) -> Any? {

    override fun invoke(o: Any?): Any? {
        val scope = o as DisposableEffectScope
        // The flag starts true and is shared by the no-fill handler and the dispose handler.
        val BooleanRef = Ref.BooleanRef().apply { element = true }
        // UiActionHandler's kind 2 (not built): the fallback banner is attached after the container's next layout pass.
        val noFillTarget = ChatTarget(ads) { placementId -> container.post(BannerAttachTask(BooleanRef, container, context, placementId as String)) }
        val onNoFill = noFillTarget::onAdMobNoFill
        val adView = AdView(context).apply {
            // The banner height follows the current orientation for the given width in dp.
            setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, adWidthDp))
            setAdUnitId(unitId)
            setAdListener(NoFillAdListener(onNoFill))
            loadAd(AdRequest.Builder().build())
        }
        // Banner fills the width (-1) and wraps its height (-2).
        container.addView(adView, FrameLayout.LayoutParams(-1, -2))
        return AdBannerDispose(BooleanRef, 1, container)
    }
}
