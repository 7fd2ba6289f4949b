/*
 * Exposes a writable database through a helper that is built lazily on first use, and closes that
 * helper only if it was ever built.
 */
package app.database2

import android.content.Context
import androidx.room.z_2
import app.dashboard.handlers.MultiCaseSupplier
import app.database.WorkDatabaseHandle
import app.database.WritableDatabase

class OpenHelper(
    @JvmField val mContext: Context?,
    @JvmField val mName: String?,
    @JvmField val mCallback: z_2,
    @JvmField val mUseNoBackup: Boolean,
    @JvmField val mWriteAheadLoggingEnabled: Boolean
) : WorkDatabaseHandle {
    @JvmField
    var mVerified = false

    @JvmField
    val mOpenHelper: Lazy<Any?> = lazy(MultiCaseSupplier(25, this))

    fun openWritable(): WritableDatabase {
        return (mOpenHelper.value as OpenAppDbHelper).getDatabase(true)
    }

    override fun close() {
        // Checking isInitialized keeps close from forcing the lazy value into existence just to
        // close it.
        if (mOpenHelper.isInitialized()) {
            (mOpenHelper.value as OpenAppDbHelper).close()
        }
    }
}
