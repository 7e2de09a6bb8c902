/*
 * Forwards each ProgramBindings call unchanged to the wrapped SQLiteProgram. The overrides are
 * final, so subclasses can add members but cannot change binding.
 */
package data.sqlite

import android.database.sqlite.SQLiteProgram
import db.ProgramBindings

open class SqliteProgramWrapper
constructor(
    val delegate: SQLiteProgram
) : ProgramBindings {

    final override fun bindLong(index: Int, value: Long) {
        delegate.bindLong(index, value)
    }

    final override fun bindBlob(index: Int, value: ByteArray) {
        delegate.bindBlob(index, value)
    }

    final override fun close() {
        delegate.close()
    }

    final override fun bindString(index: Int, value: String) {
        delegate.bindString(index, value)
    }

    // Here the value comes before the index; the call reorders them to SQLiteProgram's index-first
    // signature.
    final override fun bindDouble(value: Double, index: Int) {
        delegate.bindDouble(index, value)
    }

    final override fun bindNull(index: Int) {
        delegate.bindNull(index)
    }
}
