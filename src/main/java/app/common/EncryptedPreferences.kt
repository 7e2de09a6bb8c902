package app.common

import android.content.Context
import android.content.SharedPreferences
import api.Credentials
import app.network.SecretStore
import app.security.SecretDecryptionException
import storage.CredentialStore

/** This device's server credentials, the secret encrypted with [secrets]' key. */
class EncryptedPreferences(context: Context, private val secrets: SecretStore) : CredentialStore {
    override val prefs: SharedPreferences = context.applicationContext.getSharedPreferences("priviria_device", Context.MODE_PRIVATE)

    /** Null when none are stored or the key that encrypted them is gone. */
    override fun getCredentials(): Credentials? {
        val deviceId = prefs.getString("deviceId", null) ?: return null
        val secret = prefs.getString("deviceSecret", null) ?: return null
        return try {
            Credentials(deviceId, secrets.decrypt(secret))
        } catch (e: SecretDecryptionException) {
            null
        }
    }

    override fun commit(credentials: Credentials) {
        prefs.edit()
            .putString("deviceId", credentials.deviceId)
            .putString("deviceSecret", secrets.encrypt(credentials.secret))
            .commit()
    }
}
