package threads

import java.util.concurrent.ThreadFactory

/**
 * Minimal [ThreadFactory] that names worker threads predictably
 * and optionally marks them as daemon.
 */
class NamedThreadFactory(
    @JvmField val name: String,
    @JvmField val daemon: Boolean,
) : ThreadFactory {
    /**
     * Every thread from one factory gets the same name, so threads cannot be told apart by name
     * alone.
     */
    override fun newThread(r: Runnable): Thread =
        Thread(r, name).also { it.isDaemon = daemon }
}
