package app.common

import android.content.Context
import android.content.SharedPreferences
import api.Credentials
import app.network.SecretStore
import app.security.SecretDecryptionException
import storage.CredentialStore

/**
 * This device's server credentials in [name] (`priviria_device`): the id as it is, the secret encrypted with
 * [secrets]; beside them the install id and the FCM token. A secret that no longer decrypts (its key
 * was deleted) counts as none, so the client registers again.
 */
class EncryptedPreferences(context: Context, val secrets: SecretStore, name: String = "priviria_device") : CredentialStore {
    val preferences: SharedPreferences = context.applicationContext.getSharedPreferences(name, Context.MODE_PRIVATE)
    override val prefs: SharedPreferences get() = preferences

    fun loadCredentials(): Credentials? {
        val deviceId = preferences.getString("deviceId", null) ?: return null
        val secret = preferences.getString("deviceSecret", null) ?: return null
        return try {
            Credentials(deviceId, secrets.decrypt(secret))
        } catch (e: SecretDecryptionException) {
            null
        }
    }

    override fun getCredentials(): Credentials? = loadCredentials()

    override fun commit(credentials: Credentials) {
        preferences.edit()
            .putString("deviceId", credentials.deviceId)
            .putString("deviceSecret", secrets.encrypt(credentials.secret))
            .commit()
    }
}
