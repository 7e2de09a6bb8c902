package app.ui.actions

import android.app.Activity
import androidx.activity.o_2
import androidx.lifecycle.lifecycleScope
import app.billing.SubscriptionSync
import app.delivery2.AppContainer
import common.ForwardNotifier
import dev.trei.priviria.MainActivity
import dev.trei.priviria.domain.RemoteConfig
import handlers.FailureListener
import java.util.concurrent.Executor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import listeners.SuccessListener
import params.RequestParams
import requests.RequestComponents
import requests.RequestProvider
import requests.RequestState
import tasks.RequestTask
import updates.UpdateCheckJob

/**
 * Forwarder startup runs on the IO dispatcher before the subscription login, so credentials it
 * creates are already there when they are loaded.
 */
suspend fun runMainStartup(deps: AppContainer, activity: MainActivity, checkUpdate: Boolean) {
    withContext(Dispatchers.IO) {
        forwarderStart(deps, activity)
    }

    val loadedCreds = deps.encryptedPrefs.loadCredentials()
    if (loadedCreds != null) {
        SubscriptionSync.logIn(loadedCreds.deviceId, deps.entitlementsHolder)
    }
    SubscriptionSync.refreshPremium(deps.entitlementsHolder)

    val ads = activity.ads
    val entState = deps.currentSnapshot()
    val remoteAds = (deps.remoteConfigStore.state.value as RemoteConfig).ads
    // An ad is requested at most once, only for non-premium users, only when remote config enables
    // ads, and only when the unit id is not blank.
    if (!ads.requestStarted && !entState.premium && remoteAds.enabled) {
        val adUnitId = remoteAds.unitId
        if (!adUnitId.isBlank()) {
            // The flag is set before the request starts, so a second call cannot begin a duplicate
            // request.
            ads.requestStarted = true
            val notifier = ads.notifier as ForwardNotifier
            val onDone = ScreenMapperLambda(ads, 4)
            val requestState = (RequestComponents.of(notifier.activity as Activity).provider as RequestProvider)
                .get() as RequestState
            notifier.requestState = requestState
            val host = notifier.activity as Activity
            val params = RequestParams(8)
            val onSuccess = SuccessListener(notifier, onDone, requestState, 1)
            val onFailure = FailureListener(onDone, 1, requestState)

            // inProgress is written under the request state's lock; params is assigned afterwards,
            // before the task is queued on the components' executor.
            synchronized(requestState.lock) {
                requestState.inProgress = true
            }
            requestState.params = params
            val components = requestState.components
            val task = RequestTask(components, host, params, onSuccess, onFailure, 4, false)
            (components.executor as Executor).execute(task)
        }
    }

    val updateGate = activity.updateGate
    // Only non-debuggable builds check for updates
    if (checkUpdate) {
        val gateActivity = updateGate.activity as o_2
        // Bit 2 of applicationInfo.flags is FLAG_DEBUGGABLE, so the update check runs only when it
        // is clear.
        if ((2 and gateActivity.applicationInfo.flags) == 0) {
            gateActivity.lifecycleScope.launch(block = UpdateCheckJob(updateGate, null))
        }
    }

    // The receiver-pair check runs last, on the IO dispatcher.
    withContext(Dispatchers.IO) {
        checkReceiverPairs(deps)
    }
}
