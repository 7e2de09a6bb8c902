package app.forwarder.support

import android.content.Context
import android.content.Intent

/** An app with a launcher entry, as the source picker lists it. */
data class LaunchableApp(val packageName: String, val label: String)

/** By label, ignoring case, then by package name. */
class LaunchableAppComparator : Comparator<LaunchableApp> {
    override fun compare(a: LaunchableApp, b: LaunchableApp): Int =
        compareValuesBy(a, b, { it.label.lowercase() }, { it.packageName })
}

object DialerPackages {
    /** The apps that dial; their notifications are calls, which only the call source forwards. */
    fun knownDialers(context: Context): Set<String> =
        context.packageManager.queryIntentActivities(Intent(Intent.ACTION_DIAL), 0).map { it.activityInfo.packageName }.toSet()
}
