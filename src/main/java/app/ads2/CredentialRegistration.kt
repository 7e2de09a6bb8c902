package app.ads2

import api.Credentials
import kotlinx.coroutines.CoroutineScope

// Runs the registrar's server call for the given credentials inside a coroutine scope.
class CredentialRegistration(private val registrar: DeviceRegistrar, private val credentials: Credentials) : suspend (CoroutineScope) -> Any? {
    /**
     * scope is unused; readHead must hold a suspend (Credentials) -> Any? or this cast throws.
     */
    override suspend fun invoke(scope: CoroutineScope): Any? =
        (registrar.readHead as suspend (Credentials) -> Any?).invoke(credentials)
}
