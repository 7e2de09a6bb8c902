/*
 * Implements DatabaseOpenHelper over a SqliteHelper built lazily by the LazyInitializers lambda on
 * first getWritableDatabase. close and setWriteAheadLoggingEnabled reach the helper only if it
 * already exists, so neither one forces its creation.
 */
package data.sqlite

import android.content.Context
import android.database.sqlite.SQLiteOpenHelper
import db.DatabaseOpenHelper
import handlers.DatabaseCallback
import lambdas.LazyInitializers

class SqliteOpenHelperWrapper
constructor(
    val context: Context,
    val name: String?,
    val callback: DatabaseCallback,
    val storageFlag: Boolean,
    val openFlag: Boolean
) : DatabaseOpenHelper {

    var walEnabled: Boolean = false

    // The helper is only created on first use
    val lazyDelegate: Lazy<Any?> = lazy(LazyInitializers(this, 7))

    override fun getWritableDatabase(): SqliteDatabaseWrapper = (lazyDelegate.value as SqliteHelper).getDatabase(true)

    override fun close() {
        if (lazyDelegate.isInitialized()) {
            (lazyDelegate.value as SqliteHelper).close()
        }
    }

    override fun setWriteAheadLoggingEnabled(enabled: Boolean) {
        if (lazyDelegate.isInitialized()) {
            val helper: SQLiteOpenHelper = lazyDelegate.value as SqliteHelper
            helper.setWriteAheadLoggingEnabled(enabled)
        }
        // The flag is recorded even when no helper exists yet, so it is kept for whenever the
        // helper is built.
        walEnabled = enabled
    }
}
