/*
 * Runs the app's startup steps in a fixed order. Forwarder setup runs on the IO dispatcher, then
 * the subscription login and premium refresh, then an optional ad consent request and an optional
 * update check that is launched without waiting. The receiver pair inbox check runs last, back on
 * IO. The ads object's requestStarted flag is state shared across calls, and it stops a second
 * consent request while it stays true.
 */
package app.ui.actions

import android.app.Activity
import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import app.billing.SubscriptionSync
import app.delivery2.AppContainer
import com.google.android.ump.ConsentRequestParameters
import dev.trei.priviria.MainActivity
import dev.trei.priviria.domain.RemoteConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import updates.UpdateCheckJob

suspend fun runMainStartup(deps: AppContainer, activity: MainActivity, checkUpdate: Boolean) {
    withContext(Dispatchers.IO) {
        forwarderStart(deps, activity)
    }

    // Read only after forwarderStart, which pings the API when no credentials were stored.
    val loadedCreds = deps.encryptedPrefs.loadCredentials()
    if (loadedCreds != null) {
        SubscriptionSync.logIn(loadedCreds.deviceId, deps.entitlementsHolder)
    }
    SubscriptionSync.refreshPremium(deps.entitlementsHolder)

    val ads = activity.ads
    val entState = deps.entitlements()
    // A state value that is not a RemoteConfig throws ClassCastException here.
    val remoteAds = (deps.remoteConfigStore.state.value as RemoteConfig).ads
    if (!ads.requestStarted && !entState.premium && remoteAds.enabled) {
        val adUnitId = remoteAds.unitId
        if (!adUnitId.isBlank()) {
            // Set before the request, so a repeat call skips it.
            ads.requestStarted = true
            val onDone = ScreenMapperLambda(ads, 4)
            val host = activity as Activity
            val params = ConsentRequestParameters.Builder().build()
            // The consent request goes through the consent SDK, which answers on the main thread.
            ads.consentInformation!!.requestConsentInfoUpdate(host, params, { onDone(true) }, { onDone(false) })
        }
    }

    val updateGate = activity.updateGate
    // Only non-debuggable builds check for updates
    if (checkUpdate) {
        val gateActivity = updateGate.activity as ComponentActivity
        if ((2 and gateActivity.applicationInfo.flags) == 0) {
            gateActivity.lifecycleScope.launch(block = UpdateCheckJob(updateGate, null))
        }
    }

    withContext(Dispatchers.IO) {
        checkReceiverPairs(deps)
    }
}
