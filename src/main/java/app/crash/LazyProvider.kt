package app.crash

import android.app.Application
import app.ads2.FocusHolder
import app.ads2.SettingsStore
import app.delivery2.AppContainer
import app.update.UpdateInstaller
import app.state.StateHolder

// Several small deferred computations sharing one class, selected by kind.
class LazyProvider(
    @JvmField val target: Any?, @JvmField val kind: Int
) : () -> Any? {

    override fun invoke(): Any? {
        // Kind 3 and every other value build the UpdateInstaller, so an unknown kind does not throw
        // here.
        return when (kind) {
            0 -> (target as SettingsStore).preferences
                .getBoolean("onboarded", false)

            1 -> AppContainer.get(target as Application).httpClient

            // Sets the flag and returns Unit as the value of the computation.
            2 -> {
                (target as StateHolder).flag.value = true
                Unit
            }

            else -> UpdateInstaller(
                (target as FocusHolder).activity.applicationContext
            )
        }
    }
}
