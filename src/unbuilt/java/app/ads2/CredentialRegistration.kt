package app.ads2

import api.Credentials

// Runs the registrar's server call for the given credentials inside a coroutine scope.
class CredentialRegistration(private val registrar: DeviceRegistrar, private val credentials: Credentials) : suspend (L5.y_2) -> Any? {
    /**
     * scope is unused; readHead must hold a suspend (Credentials) -> Any? or this cast throws.
     */
    override suspend fun invoke(scope: L5.y_2): Any? =
        (registrar.readHead as suspend (Credentials) -> Any?).invoke(credentials)
}
