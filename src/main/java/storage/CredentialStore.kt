package storage

import android.content.SharedPreferences
import api.Credentials

/** Where [dev.trei.priviria.net.NetworkClient] keeps this device's server credentials and install id. */
interface CredentialStore {
    /** Holds `installId` beside the credentials. */
    val prefs: SharedPreferences

    fun getCredentials(): Credentials?

    /** Stores [credentials] before returning. */
    fun commit(credentials: Credentials)
}
