package app.ads2

import android.content.Context
import app.common.EncryptedPreferences
import app.delivery2.AppContainer
import app.network.SecretStore

/** Builds the deletion of this device's server data (Settings' "Delete server data" and its worker). */
object ServerDeletionFactory {
    fun create(context: Context): DeviceRegistrar {
        val container = AppContainer.get(context)
        return DeviceRegistrar(
            container.encryptedPrefs::loadCredentials,
            container.apiClient::deleteDevice,
            // Own file and key, which the local wipe leaves to the deletion worker.
            EncryptedPreferences(context, SecretStore("priviria.deletion.v1"), "priviria_deletion"),
            DeviceIdProvider(context, 1),
            DeviceServiceStarter(container, context),
        )
    }
}
