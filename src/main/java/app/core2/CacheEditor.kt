package app.core2

import app.checks.Preconditions2
import app.diskcache.CacheEntry
import app.diskcache.DiskCache
import app.events.EventBinding
import app.jobs.ActiveTask
import app.jobs.ActiveTaskBase
import app.listeners.ListenerConfig
import app.listeners.OwnerCallback
import app.runner.TaskRunner
import app.sync.SuspendLock
import app.tasks.RunnerCancelledException
import java.io.File
import java.io.IOException

/**
 * Field meanings depend on the constructor used; each constructor fills them with different types.
 */
class CacheEditor {
    @JvmField
    val data: Any?
    @JvmField
    var value: Any? = null
    @JvmField
    var owner: Any? = null
    @JvmField
    var initialized = false

    /**
     * Ends the edit of the disk cache entry without committing it.
     */
    @Throws(IOException::class)
    fun abort() {
        DiskCache.completeEdit(owner as DiskCache, this, false)
    }

    /**
     * Returns the dirty file of the entry being edited and makes sure the cache directory exists.
     */
    fun getFile(): File {
        val dirtyFile: File
        synchronized(owner as DiskCache) {
            val entry = data as CacheEntry
            // Only the entry's current editor may get the file.
            if (entry.currentEditor !== this) {
                throw IllegalStateException()
            }
            // An entry that is not yet readable has slot 0 flagged in value.
            if (!entry.readable) {
                (value as BooleanArray)[0] = true
            }
            dirtyFile = entry.dirtyFiles[0]
            (owner as DiskCache).directory.mkdirs()
        }
        return dirtyFile
    }

    /**
     * Reports for each slot whether it became active (1), inactive (2) or stayed the same (0)
     * since the last call; null when nothing was marked as changed.
     */
    fun collectStateChanges(): IntArray? {
        // Example: a count of 2 on a slot that was inactive reports 1, and a count of 0 on an
        // active slot reports 2. Clearing initialized makes later calls return null until it is
        // set again.
        synchronized(this) {
            if (initialized) {
                val counts = data as LongArray
                var index = 0
                for (count in counts) {
                    val active = count > 0L
                    val states = value as BooleanArray
                    if (active != states[index]) {
                        (owner as IntArray)[index] = if (active) 1 else 2
                    } else {
                        (owner as IntArray)[index] = 0
                    }
                    states[index] = active
                    index++
                }
                initialized = false
                // A copy is returned, so callers cannot alter the reused array.
                return (owner as IntArray).clone()
            }
        }
        return null
    }

    fun getStoredString(): String? {
        // The preference is read once; later calls return the cached value even when it is null.
        if (!initialized) {
            initialized = true
            value = (owner as ConsentHolder).getPreferences().getString(data as String, null)
        }
        return value as String?
    }

    fun putStoredString(str: String?) {
        val editor = (owner as ConsentHolder).getPreferences().edit()
        editor.putString(data as String, str)
        editor.apply()
        value = str
    }

    // Forgets the current task if it is the given one.
    suspend fun clearIfCurrent(task: ActiveTask) {
        val lock = value as SuspendLock
        lock.lock()
        try {
            if (task === (owner as ActiveTask?)) {
                owner = null
            }
        } finally {
            lock.unlock(null)
        }
    }

    // Makes the given task the current one, cancelling and awaiting the previous one;
    // returns false while the previous task is still running and may not be replaced.
    suspend fun awaitCompletion(task: ActiveTask): Boolean {
        val lock = value as SuspendLock
        lock.lock()
        try {
            val previous = owner as ActiveTask?
            if (previous != null && previous.isRunning() && !initialized) {
                return false
            }
            if (previous != null) {
                // The previous task is cancelled and awaited while the lock is held, so no two
                // tasks become current at once.
                previous.cancelWith(RunnerCancelledException(data as TaskRunner))
                (previous as ActiveTaskBase).awaitDone()
            }
            owner = task
            return true
        } finally {
            lock.unlock(null)
        }
    }

    constructor(owner: ConsentHolder, data: String?) {
        this.owner = owner
        Preconditions2.checkNotEmpty(data)
        this.data = data
    }

    constructor(data: TaskRunner, initialized: Boolean) {
        this.data = data
        this.initialized = initialized
        value = SuspendLock()
    }

    constructor(event: EventBinding, data: ListenerConfig) {
        owner = OwnerCallback(this)
        value = event
        this.data = data
    }

    constructor(size: Int) {
        data = LongArray(size)
        value = BooleanArray(size)
        owner = IntArray(size)
    }

    constructor(owner: DiskCache, data: CacheEntry) {
        this.owner = owner
        this.data = data
        // Readable entries need no flags; the rest get one flag per value.
        value = if (data.readable) null else BooleanArray(owner.valueCount)
    }
}
