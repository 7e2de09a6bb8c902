package app.ads

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError

/** Calls [onNoFill] when the banner finds no ad to show; other load errors leave the slot empty. */
class NoFillAdListener(private val onNoFill: () -> Unit) : AdListener() {
    override fun onAdFailedToLoad(error: LoadAdError) {
        if (error.code == AdRequest.ERROR_CODE_NO_FILL) onNoFill()
    }
}
