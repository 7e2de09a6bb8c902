/*
 * Suspending callback that shuts down the given AppContainer with the held context.
 */
package app.ads2

import android.content.Context
import app.delivery2.AppContainer

class DeviceServiceStarter(private val service: AppContainer, private val context: Context) : suspend () -> Unit {
    override suspend fun invoke() {
        service.shutdown(context)
    }
}
