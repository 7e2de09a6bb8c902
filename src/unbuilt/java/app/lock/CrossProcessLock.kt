/*
 * Takes an exclusive lock on a file in the app's files directory so that only one process holds it
 * at a time. acquire opens the file, waits for the lock and hands the channel and the lock to a
 * new instance. release later unlocks and closes them. Other constructors put a content factory or
 * two providers into the same fields, for slot reuse or for get.
 */
package app.lock

import android.content.Context
import android.util.Log
import app.ads2.ActivityHolder
import app.context.ContextBundle
import app.context.ContextConfig
import app.defaults.Defaults
import app.inject.InstanceProvider
import app.layout.SlotIdSet
import app.layout.SlotReusePolicy
import app.lazylayout.ItemContentFactory
import java.io.File
import java.io.IOException
import java.io.RandomAccessFile
import java.nio.channels.FileChannel
import java.nio.channels.FileLock
import java.nio.channels.OverlappingFileLockException
import java.util.LinkedHashMap

/**
 * Holds two values whose meaning depends on the constructor used: a file channel and its lock
 * for cross-process locking, a content factory and per-type counters for slot reuse, or two
 * providers combined by [get].
 */
class CrossProcessLock : InstanceProvider, SlotReusePolicy {
    @JvmField
    val channel: Any?

    @JvmField
    val lock: Any?

    /** Copies the shared defaults. */
    constructor() {
        // Builds new holders from the defaults; copyOf(10) makes a fresh ten-entry array, padded
        // with zeros or cut short.
        val defaults = Defaults.initial
        channel = ActivityHolder(defaults.channel as ActivityHolder)
        lock = (defaults.lock as LongArray).copyOf(10)
    }

    constructor(channel: Any?, lock: Any?) {
        this.channel = channel
        this.lock = lock
    }

    constructor(contentFactory: ItemContentFactory) {
        channel = contentFactory
        lock = LinkedHashMap<Any?, Int>()
    }

    @Suppress("UNCHECKED_CAST")
    override fun retainSlots(slotIds: SlotIdSet) {
        val countPerType = lock as LinkedHashMap<Any?, Int>
        // Counts restart on each call, so the cap applies to each slot set passed in.
        countPerType.clear()
        val iterator = slotIds.ids.iterator()
        while (iterator.hasNext()) {
            val type = (channel as ItemContentFactory).contentTypeOf(iterator.next())
            val count = countPerType[type] ?: 0
            // At most seven slots of each content type are kept.
            if (count == 7) {
                iterator.remove()
                continue
            }
            countPerType[type] = count + 1
        }
    }

    override fun areCompatible(slotId: Any?, reusableSlotId: Any?): Boolean {
        val contentFactory = channel as ItemContentFactory
        // Slots are compatible only when the factory reports equal content types, so two null
        // types also match.
        return contentFactory.contentTypeOf(slotId) == contentFactory.contentTypeOf(reusableSlotId)
    }

    override fun get(): Any {
        // Works only for instances built with two InstanceProviders; other field contents throw
        // ClassCastException.
        val context = (channel as InstanceProvider).get() as Context
        val config = (lock as InstanceProvider).get()
        return ContextBundle(context, config as ContextConfig)
    }

    fun release() {
        // Unlocks before closing the channel; an IOException here is logged and not rethrown.
        try {
            (lock as FileLock).release()
            (channel as FileChannel).close()
        } catch (ignoredException: IOException) {
            Log.e(
                "CrossProcessLock",
                "encountered error while releasing, ignoring",
                ignoredException
            )
        }
    }

    companion object {
        @JvmStatic
        fun acquire(context: Context): CrossProcessLock? {
            var channel: FileChannel? = null
            var fileLock: FileLock? = null
            try {
                val filesDir = context.filesDir
                channel = RandomAccessFile(
                    File(filesDir, "generatefid.lock"),
                    "rw"
                ).channel
                // lock() blocks while another process holds the file; inside this process, an
                // overlapping lock throws OverlappingFileLockException instead.
                fileLock = channel.lock()
                return CrossProcessLock(channel, fileLock)
            } catch (ignored: Error) {
                Log.e(
                    "CrossProcessLock",
                    "encountered error while creating and acquiring the lock, ignoring",
                    ignored
                )
            } catch (ignored: IOException) {
                Log.e(
                    "CrossProcessLock",
                    "encountered error while creating and acquiring the lock, ignoring",
                    ignored
                )
            } catch (ignored: OverlappingFileLockException) {
                Log.e(
                    "CrossProcessLock",
                    "encountered error while creating and acquiring the lock, ignoring",
                    ignored
                )
            }
            // We were unable to return a lock but we may have opened the file successfully. If
            // thats the case, close the channel. If not, quietly ignore.
            if (fileLock != null) {
                // Cleanup undoes whatever was obtained before the failure, and its own
                // IOExceptions are swallowed.
                try {
                    fileLock.release()
                } catch (e: IOException) {
                    // ignore
                }
            }
            if (channel != null) {
                try {
                    channel.close()
                } catch (e: IOException) {
                    // ignore
                }
            }
            // Null means this call holds no lock.
            return null
        }
    }
}
