/*
 * Turns qualified Executors from a Firebase component container into coroutine dispatchers, with
 * qualifierId choosing which qualifier to fetch.
 */
package app.inject

import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import com.google.firebase.components.Qualified
import java.util.concurrent.Executor
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.asCoroutineDispatcher

class ExecutorFactory(private val qualifierId: Int) : ComponentFactory<CoroutineDispatcher> {
    override fun create(container: ComponentContainer): CoroutineDispatcher =
        when (qualifierId) {
            // Ids 0, 1 and 2 map to fixed qualifiers; any other id, including the 3 used by LIGHT,
            // takes the else branch.
            0 -> container.get(Qualified.qualified(B3.a_2::class.java, Executor::class.java))
                .asCoroutineDispatcher()

            // Id 1 fetches c_2 and id 2 fetches b_2, so ids do not follow letter order.
            1 -> container.get(Qualified.qualified(B3.c_2::class.java, Executor::class.java))
                .asCoroutineDispatcher()

            2 -> container.get(Qualified.qualified(B3.b_2::class.java, Executor::class.java))
                .asCoroutineDispatcher()

            else -> container.get(Qualified.qualified(B3.d_2::class.java, Executor::class.java))
                .asCoroutineDispatcher()
        }

    /**
     * Shared factories, one per id, so callers need not pass raw numbers.
     */
    companion object {
        val UI = ExecutorFactory(0)
        val BACKGROUND = ExecutorFactory(1)
        val BLOCKING = ExecutorFactory(2)
        val LIGHT = ExecutorFactory(3)
    }
}
