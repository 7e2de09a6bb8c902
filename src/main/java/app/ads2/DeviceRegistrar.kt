package app.ads2

import api.Credentials
import api.Ok
import app.common.EncryptedPreferences
import dev.trei.priviria.data.ServerDeletion
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Deletes this device's data on the server; what could not be deleted is kept in [writeHead] for
 * the deletion worker. (Its other half in the first commit is a library copy, left in src/unbuilt.)
 */
class DeviceRegistrar {
    private val store: Any
    var readHead: Any?
    var writeHead: Any?
    var chain: Any?
    private val pool: Any
    private var timeoutMillis = 0L

    constructor(
        store: () -> Credentials?,
        readHead: suspend (Credentials) -> Any?,
        writeHead: EncryptedPreferences,
        chain: DeviceIdProvider,
        pool: DeviceServiceStarter,
    ) {
        this.store = store
        this.readHead = readHead
        this.writeHead = writeHead
        this.chain = chain
        this.pool = pool
        // How long the server gets for the deletion.
        timeoutMillis = 10_000L
    }

    suspend fun deleteFromServer(): ServerDeletion {
        val credentials = (store as () -> Credentials?).invoke()

        val result = if (credentials == null) {
            ServerDeletion.NOTHING_TO_DELETE
        } else if (withTimeoutOrNull(timeoutMillis, CredentialRegistration(this, credentials)) is Ok<*>) {
            ServerDeletion.DONE
        } else {
            // Keep the credentials on disk so the deletion can be retried later.
            val storage = writeHead as EncryptedPreferences
            storage.preferences.edit()
                .putString("deviceId", credentials.deviceId)
                .putString("deviceSecret", storage.secrets.encrypt(credentials.secret))
                .commit()
            ServerDeletion.PENDING
        }
        (pool as suspend () -> Unit).invoke()
        // Shutdown runs for all three outcomes; only PENDING also runs chain.
        if (result == ServerDeletion.PENDING) {
            (chain as () -> Any?).invoke()
        }
        return result
    }

    suspend fun unregisterDevice(): Boolean {
        // No stored credentials counts as already unregistered.
        val credentials = (writeHead as EncryptedPreferences).loadCredentials() ?: return true
        // On failure nothing local is cleared, so the call can be repeated.
        if ((readHead as suspend (Credentials) -> Any?).invoke(credentials) !is Ok<*>) {
            return false
        }
        // Local preferences and secrets are wiped only after the server returned Ok.
        val storage = writeHead as EncryptedPreferences
        storage.preferences.edit().clear().commit()
        storage.secrets.clear()
        return true
    }
}
