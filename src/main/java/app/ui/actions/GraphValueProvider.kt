/*
 * Supplies values on demand from the app container: the stored device ID (null when no credentials
 * are saved), the current remote config, and registration info built from the saved push token.
 */
package app.ui.actions

import api.RegistrationInfo
import app.delivery2.AppContainer

class DeviceProvider(
    val graph: AppContainer
) : () -> Any? {
    override fun invoke(): Any? {
        return graph.encryptedPrefs.loadCredentials()?.deviceId
    }
}

class RemoteConfigProvider(
    val graph: AppContainer
) : () -> Any? {
    override fun invoke(): Any? = graph.remoteConfigStore.state.value
}

class RegistrationProvider(
    val graph: AppContainer
) : () -> Any? {
    override fun invoke(): Any? = RegistrationInfo(fcmToken = graph.encryptedPrefs.preferences.getString("fcmToken", null))
}
