package dev.trei.priviria.net

/**
 * The servers' addresses: the first commit's value unless the system property [key] names another
 * (runs and tests point them at the local replacement, stubs.server.AppServer).
 */
object ServerUrls {
    @JvmStatic
    fun of(key: String, default: String): String = System.getProperty(key)?.takeIf { it.isNotBlank() } ?: default
}
