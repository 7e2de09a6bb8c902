/*
 * Returns an empty list for every context, ignoring its argument.
 */
package app.datastore

import android.content.Context

object UnitContextLambda : (Context) -> List<Any?> {
    override fun invoke(p1: Context): List<Any?> = emptyList()
}
