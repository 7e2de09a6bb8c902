package app.network

/** A server error reported through CrashReporter (app/crash/Callbacks kind 2). */
class ApiException(message: String) : Exception(message)
