/*
 * Coordinates forwarding through one lazily created AppContainer: getInstance builds it, and the
 * other functions read settings, device state and entitlements from it. syncForwardingService
 * starts or stops ForwardingService from the pause and halt state and from countActiveRules, which
 * counts rules that some granted source can trigger. fetchRemoteConfig stores fetched config and a
 * minimum version, and deliverEntries passes entry ids to the service, scheduling them on the
 * orchestrator when the start is refused.
 */
package app.delivery2

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import api.Failure
import api.Ok
import dev.trei.priviria.domain.RemoteConfig
import dev.trei.priviria.domain.SourceType
import dev.trei.priviria.domain.ForwardingRule
import dev.trei.priviria.sms.ForwardingService

object ForwardingManager {
    /**
     * The unlocked read is the fast path; the second read inside the lock stops two threads that
     * both saw null from each building a container.
     */
    fun getInstance(context: Context): AppContainer {
        val existing = AppContainer.instance
        if (existing != null) return existing
        synchronized(this) {
            val doubleCheck = AppContainer.instance
            if (doubleCheck != null) return doubleCheck
            // Only the application context is kept, so the container does not hold on to whichever
            // component called first.
            val app = context.applicationContext
            val created = AppContainer(app)
            AppContainer.instance = created
            return created
        }
    }

    /**
     * Stopping sends the same SYNC intent used for starting, and stopService on a service that is
     * not running has no effect.
     */
    suspend fun syncForwardingService(context: Context) {
        val container = this.getInstance(context)
        val rules = this.countActiveRules(context)
        // The foreground service runs only when forwarding is not paused, not halted and
        // at least one rule can activate.
        val fgsShouldRun = !container.device.state().paused &&
            !container.forwardingHalted() &&
            rules > 0
        val svc = Intent(context, ForwardingService::class.java).setAction("dev.trei.priviria.SYNC")
        if (!fgsShouldRun) {
            context.stopService(svc)
            return Unit
        }
        try {
            if (Build.VERSION.SDK_INT >= 26) context.startForegroundService(svc)
            else context.startService(svc)
        } catch (e: IllegalStateException) {
            // Starting the service can be refused, e.g. while the app is in the background.
        }
    }

    /**
     * A rule counts once if any of its sources can fire, thanks to the break. Example: a rule with
     * SMS and NOTIFICATION sources, no SMS permission but listener access, passes on NOTIFICATION;
     * with neither it is skipped. ALERT sources always pass.
     */
    suspend fun countActiveRules(context: Context): Int {
        val container = this.getInstance(context)
        val canActivateSms = ContextCompat.checkSelfPermission(context, "android.permission.RECEIVE_SMS") == PackageManager.PERMISSION_GRANTED
        val canActivateNotification = NotificationManagerCompat.getEnabledListenerPackages(context).contains(context.packageName)
        val rules = container.settingsRepo.loadRules()
        val entitlements = container.entitlements()
        // Only rules kept by the free-rule limit are counted, so rules cut by entitlements never
        // keep the service running.
        val visibleRules = entitlements.applyFreeRuleLimit(rules).kept
        val active = ArrayList<ForwardingRule>()
        for (rule in visibleRules) {
            for (source in rule.sources) {
                val capOK = when (source) {
                    // Notification and call sources both depend on this app being an enabled
                    // notification listener.
                    SourceType.NOTIFICATION, SourceType.CALL -> canActivateNotification
                    SourceType.ALERT -> true
                    SourceType.SMS -> canActivateSms
                }
                if (capOK) {
                    active.add(rule)
                    break
                }
            }
        }
        return active.size
    }

    /**
     * Returns true only on success; on failure the stored config and minimum version stay as they
     * were.
     */
    suspend fun fetchRemoteConfig(
        container: AppContainer,
    ): Boolean {
        val configOutcome = container.apiClient.get<RemoteConfig>(
            container.apiClient.endpoint("config"),
            RemoteConfig.serializer(),
            false,
        )

        return when (configOutcome) {
            is Ok -> {
                container.remoteConfigStore.save(configOutcome.value, System.currentTimeMillis())
                // A minVersion of 0 or below means no minimum: 0 stores null, while 42 stores 42.
                val minSupportedCode: Int? = if (configOutcome.value.minVersion > 0) configOutcome.value.minVersion else null
                container.device.setMinSupportedVersion(minSupportedCode)
                true
            }
            is Failure -> false
        }
    }

    /**
     * Entry ids travel as a long array extra on a DELIVER intent.
     */
    suspend fun deliverEntries(context: Context, entryIds: List<Long>) {
        val serviceIntent = Intent(context, ForwardingService::class.java)
            .setAction("dev.trei.priviria.DELIVER")
            .putExtra("entry_ids", entryIds.toLongArray())
        try {
            if (Build.VERSION.SDK_INT >= 26) context.startForegroundService(serviceIntent)
            else context.startService(serviceIntent)
        } catch (e: IllegalStateException) {
            // Service start refused; deliver the entries directly instead.
            val container = getInstance(context)
            // Duplicate ids in the list are scheduled once per occurrence.
            for (entryId in entryIds) container.orchestrator.scheduleDelivery(entryId)
        }
    }
}
