package ads

import android.widget.FrameLayout
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.viewinterop.AndroidView
import app.ads.AdBannerEffect
import dev.trei.priviria.domain.AdsConfig

/** The banner slot: a screen-wide container that AdBannerEffect fills with the [unitId] banner and clears on leaving. */
@Composable
fun AdBanner(unitId: String, ads: AdsConfig) {
    val context = LocalContext.current
    val widthDp = LocalConfiguration.current.screenWidthDp
    val container = remember { FrameLayout(context) }
    DisposableEffect(unitId) { AdBannerEffect(ads, container, context, unitId, widthDp).invoke(this) as DisposableEffectResult }
    AndroidView({ container }, Modifier.fillMaxWidth().testTag("ad_banner"))
}
