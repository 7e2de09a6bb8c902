/*
 * Bundles several unrelated callbacks into one class, where the interface method invoked decides
 * how [target] and [argument] are cast and used. [kind] is read only by create and execute, and
 * the other methods ignore it. The largest path is apply. It loads a page of stored events for a
 * transport context and tops the page up with events of other priorities. It then reads their
 * metadata rows in one query and rebuilds each payload with that metadata attached.
 */
package app.tasks

import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.os.Trace

import callbacks.DoneListener
import events.Priority
import inject.Provider
import inject.ProviderHandler
import maps.PendingMap
import metrics.DropReason
import sending.Uploader
import services.IntentCompleter
import services.RequestDeduplicator
import services.VersionExtractor
import state.ValueHolder
import storage.DatabaseFunction
import storage.EventStore
import storage.Metadata
import storage.StoredEvent
import support.LibraryVersion
import sync.CriticalSection
import taskapi.CompleteListener
import taskapi.Task
import taskapi.TaskContinuation
import transport.TransportContext

/** Callback object whose behaviour depends on [kind] and on the interface it is invoked through. */
class DispatchHandler(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
    @JvmField val argument: Any?
) : ProviderHandler, DoneListener, CompleteListener, TaskContinuation, CriticalSection, ComponentFactory, DatabaseFunction {

    /**
     * Unwraps the ValueHolder in argument and passes its current value to the function in target;
     * the function's return value is discarded.
     */
    override fun onDone() {
        @Suppress("UNCHECKED_CAST")
        val onDone = target as (Any?) -> Any?
        onDone((argument as ValueHolder).value())
    }

    override fun apply(o: Any?): Any? {
        val database = o as SQLiteDatabase
        val store = target as EventStore
        val config = store.config
        val pageSize = config.pageSize
        val context = argument as TransportContext
        // Loads up to pageSize events at the context's own priority first, so those events always
        // lead the returned list.
        val list = store.loadEvents(database, context, pageSize)
        // Fill the page with events of the other priorities.
        for (priority in Priority.values()) {
            if (priority != context.priority) {
                val size = list.size
                // Example: pageSize 100 with 60 events already loaded leaves 40 slots for the next
                // priority; once the page is full the loop stops early.
                val remaining = config.pageSize - size
                if (remaining <= 0) {
                    break
                }
                list.addAll(store.loadEvents(database, context.withPriority(priority), remaining))
            }
        }
        val map = HashMap<Long, MutableSet<Metadata>>()
        // Builds a selection such as "event_id IN (3,7,9)" from the event ids in list order, with
        // commas only between ids.
        val builder = StringBuilder("event_id IN (")
        for (i in 0 until list.size) {
            builder.append((list[i] as StoredEvent).id)
            if (i < list.size - 1) {
                builder.append(',')
            }
        }
        val selection = builder.append(')')
        val cursor: Cursor = database.query("event_metadata", arrayOf("event_id", "name", "value"), selection.toString(),
            null, null, null, null)
        try {
            while (cursor.moveToNext()) {
                val id = cursor.getLong(0)
                // Groups metadata rows by event id so that each event is rebuilt once with all of
                // its rows.
                var set = map[id]
                if (set == null) {
                    set = HashSet()
                    map[id] = set
                }
                set.add(Metadata(cursor.getString(1), cursor.getString(2)))
            }
        } finally {
            // Closing in finally releases the cursor even when reading a row throws.
            cursor.close()
        }
        val iterator = list.listIterator()
        while (iterator.hasNext()) {
            val event = iterator.next() as StoredEvent
            // Events with no metadata rows stay in the list unchanged.
            if (!map.containsKey(event.id)) {
                continue
            }
            val eventBuilder = event.payload.toBuilder()
            val id = event.id
            for (metadata in map[id]!!) {
                eventBuilder.addMetadata(metadata.name, metadata.value)
            }
            val payload = eventBuilder.build()
            // iterator.set replaces the event in place, keeping the priority ordering built above.
            iterator.set(StoredEvent(id, event.context, payload))
        }
        return list
    }

    /**
     * The task itself is not inspected, so the intent is completed whatever the task's outcome.
     */
    override fun onComplete(task: Task) {
        (target as IntentCompleter).complete(argument as Intent)
    }

    /**
     * Kind 6 builds a LibraryVersion named by target from the Context held in the container. Every
     * other kind runs the component's factory inside a trace section named by target.
     */
    override fun create(container: ComponentContainer): Any? {
        when (kind) {
            6 -> {
                val context = container.get(Context::class.java) as Context
                val version = (argument as VersionExtractor).extract(context)
                return LibraryVersion(target as String, version)
            }
            else -> {
                val name = target as String
                val component = argument as Component
                try {
                    Trace.beginSection(name)
                    return component.factory.create(container)
                } finally {
                    // Ending the section in finally keeps trace sections balanced even when the
                    // factory throws.
                    Trace.endSection()
                }
            }
        }
    }

    override fun execute(): Any? {
        when (kind) {
            4 -> {
                // Kind 4 deletes the events whose ids are in argument. An empty id collection
                // issues no statement at all.
                val store = (target as Uploader).eventStore as EventStore
                val ids = argument as Iterable<*>
                if (ids.iterator().hasNext()) {
                    val sql = "DELETE FROM events WHERE _id in " + EventStore.toIdList(ids)
                    store.database().compileStatement(sql).execute()
                }
                return null
            }
            else -> {
                val uploader = target as Uploader
                // Any other kind treats argument as a map from key to count and records each count
                // as dropped under the same reason for its key.
                for (entry in (argument as Map<*, *>).entries) {
                    val count = (entry.value as Int).toLong()
                    val reason = DropReason.INVALID_PAYLOD
                    val key = entry.key as String
                    (uploader.healthStore as EventStore).recordDropped(count, reason, key)
                }
                return null
            }
        }
    }

    /**
     * Forwards the provider to both handlers, target before argument.
     */
    override fun handle(provider: Provider) {
        (target as ProviderHandler).handle(provider)
        (argument as ProviderHandler).handle(provider)
    }

    override fun then(task: Task): Any? {
        val deduplicator = target as RequestDeduplicator
        val key = argument as String
        // Removes the pending entry for key while holding the deduplicator's lock, then returns
        // the same task so the continuation passes its result through unchanged.
        return synchronized(deduplicator) {
            (deduplicator.pending as PendingMap).remove(key)
            task
        }
    }
}
