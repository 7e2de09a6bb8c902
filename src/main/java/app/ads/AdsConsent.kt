package app.ads

import android.content.Context
import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform
import kotlinx.coroutines.flow.MutableStateFlow

/** The ad consent: asked once per start (runMainStartup); [consent] is true once ads may be requested. */
class AdsConsent(context: Context) {
    @JvmField var requestStarted = false
    val consentInformation: ConsentInformation? = UserMessagingPlatform.getConsentInformation(context)
    val consent = MutableStateFlow(false)
}
