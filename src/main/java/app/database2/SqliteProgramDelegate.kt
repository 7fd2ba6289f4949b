/*
 * Forwards every bind and close call unchanged to a wrapped SQLiteProgram, and the overrides are
 * final so subclasses cannot change that forwarding.
 */
package app.database2

import android.database.sqlite.SQLiteProgram
import app.database.SqliteProgram

open class SqliteProgramDelegate(@JvmField val program: SQLiteProgram) : SqliteProgram {
    final override fun bindLong(index: Int, value: Long) {
        program.bindLong(index, value)
    }

    final override fun bindBlob(value: ByteArray, index: Int) {
        // The interface takes the blob first, so the arguments are swapped into SQLiteProgram's
        // index-first order.
        program.bindBlob(index, value)
    }

    final override fun close() {
        program.close()
    }

    final override fun bindString(index: Int, value: String) {
        program.bindString(index, value)
    }

    final override fun bindNull(index: Int) {
        program.bindNull(index)
    }

    final override fun bindDouble(index: Int, value: Double) {
        program.bindDouble(index, value)
    }
}
