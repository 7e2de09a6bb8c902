/*
 * Property delegate that builds one store per delegate instance on first access and then returns
 * that same instance, using double-checked locking on store and lock.
 */
package app.datastore

import D.Z_2
import D.m_2
import H5.j_2
import L5.y_2
import android.content.Context
import app.datastore.core.G_2
import j4.w_2

class DataStoreDelegate(
    val name: String,
    val corruptionHandler: Z_2?,
    val produceFile: (Context) -> List<Any?>,
    val scope: y_2
) {

    @Volatile
    var store: w_2? = null
    val lock = Any()

    fun getValue(thisRef: Any, property: j_2<*>): w_2 {
        // thisRef must be a Context; any other receiver throws ClassCastException.
        val context = thisRef as Context
        return store ?: synchronized(lock) {
            store ?: run {
                val applicationContext = context.applicationContext
                // produceFile receives the application context, and the list it returns is passed
                // on as migrations.
                val migrations = (this@DataStoreDelegate.produceFile).invoke(applicationContext)
                val newStore = G_2(
                    m_2(
                        A.g_2(applicationContext, 12, this@DataStoreDelegate), 3
                    ),
                    l6.d_2.k0(
                        i1.d_2(
                            migrations, null
                        )
                    ), corruptionHandler ?: S2.j_2(28), scope,
                )
                w_2(newStore, 6).also { store = it }
            }
        }

    }
}
