package app.effects

import android.widget.FrameLayout
import androidx.compose.runtime.DisposableEffectResult
import app.ads.destroyAdsAndClear
import kotlin.jvm.internal.Ref

/**
 * Dispose handler of the ad banner effect: clears [live], the flag it shares with the no-fill
 * handler, and destroys the banner views in [container]. [kind] is 1, the only kind the app creates.
 */
class AdBannerDispose(
    private val live: Ref.BooleanRef,
    kind: Int,
    private val container: FrameLayout,
) : DisposableEffectResult {
    override fun dispose() {
        live.element = false
        container.destroyAdsAndClear()
    }
}
