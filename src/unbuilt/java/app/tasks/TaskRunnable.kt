/*
 * Carries out one small job per run, chosen by [kind], with [target] and [argument] cast to
 * whatever that kind expects. A caller must pair each kind with objects of the matching types, or
 * the casts throw ClassCastException. Several kinds complete a future, task or sink from a
 * computed value, a thrown exception, or another future's cancellation state. Others wire up a
 * provider once, adjust the current thread before running a wrapped runnable, or send reports and
 * uploads. Any kind outside 0 to 21 runs target and then advances a SerialExecutor.
 */
package app.tasks

import android.app.job.JobParameters
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Process
import android.os.StrictMode
import android.util.Log
import android.util.LongSparseArray

import androidx.activity.H_2
import androidx.activity.h_2
import androidx.activity.o_2
import androidx.compose.ui.platform.AndroidComposeViewAccessibilityDelegateCompat
import androidx.compose.ui.platform.D_2
import androidx.profileinstaller.ProfileInstallerInitializer
import androidx.work.impl.workers.ConstraintTrackingWorker

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.journeyapps.barcodescanner.camera.CameraInstance
import com.journeyapps.barcodescanner.camera.CameraParametersCallback
import com.revenuecat.purchases.common.Dispatcher

import concurrent.PendingTask
import concurrent.PriorityThreadFactory
import constraints.ConstraintTracker
import crash.CrashController
import crash.CrashCore
import events.Priority
import fonts.TypefaceCallback
import futures.Cancellation
import futures.SettableFuture
import inject.Provider
import launch.ForwardNotifier
import listenable.ListenableFuture
import listeners.ConstraintListener
import logging.LogTags
import profiles.AsyncHandlers
import profiles.ProfileInstallRunnable
import results.RetryResult
import services.IntentProcessor
import services.ValueLoader
import support.TaskHolder
import taskapi.ResultSink
import timeouts.TimeLimiter
import transport.TransportImpl
import transport.TransportRuntime
import uploads.ReportQueue
import work.StartStopToken
import work.WorkerRunner
import workers.ForegroundRunnable
import workers.SerialExecutor
import app.work.WorkerTags

import java.net.HttpURLConnection
import java.net.URL
import java.util.Random
import java.util.concurrent.Callable
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Future

import org.json.JSONObject

/** Runnable that performs one of several small jobs, selected by [kind]. */
class TaskRunnable(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
    @JvmField val argument: Any?
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                val optional = target as DeferredProvider
                val provider = argument as Provider
                // The check runs before taking the lock, so a second provide on an already filled
                // DeferredProvider throws instead of replacing it.
                if (optional.delegate !== DeferredProvider.EMPTY) {
                    throw IllegalStateException("provide() can be called only once.")
                }
                // Swaps out the handler and installs the provider as one locked step, then calls
                // the old handler outside the lock.
                val handler = synchronized(optional) {
                    val current = optional.handler
                    optional.handler = null
                    optional.delegate = provider
                    current
                }
                handler.handle(provider)
            }
            1 -> {
                val lazySet = target as NotificationStyles
                val provider = argument as Provider
                var value: Any? = provider
                synchronized(lazySet) {
                    val set: MutableSet<Any?>
                    // Until values exists, the unresolved provider is queued in providers.
                    // Afterwards the provider is resolved immediately and its value is added
                    // instead. The lock makes this choice and the add a single step.
                    if (lazySet.values == null) {
                        set = lazySet.providers
                    } else {
                        set = lazySet.values
                        value = provider.get()
                    }
                    set.add(value)
                }
            }
            2 -> {
                val factory = target as PriorityThreadFactory
                // Thread priority and any StrictMode policy are applied to the running thread
                // before the wrapped runnable executes, so that runnable sees both.
                Process.setThreadPriority(factory.priority)
                val threadPolicy = factory.threadPolicy
                if (threadPolicy != null) {
                    StrictMode.setThreadPolicy(threadPolicy)
                }
                (argument as Runnable).run()
            }
            3 -> {
                val callable = target as Callable<*>
                val holder = argument as TaskHolder
                try {
                    // The callable's result or its Exception goes to the holder's task; Errors are
                    // not caught and propagate.
                    val result = callable.call()
                    (holder.task as PendingTask).setResult(result)
                } catch (e: Exception) {
                    (holder.task as PendingTask).setException(e)
                }
            }
            4 -> {
                (target as CrashController).handleSession(argument as String, false)
            }
            5 -> {
                val controller = (target as CrashCore).controller
                val currentThread = Thread.currentThread()
                val currentTimeMillis = System.currentTimeMillis()
                val uncaughtHandler = controller.uncaughtHandler
                // Skipped while an uncaught exception is being handled.
                if (uncaughtHandler == null || !uncaughtHandler.busy.get()) {
                    // The timestamp is truncated to whole seconds, e.g. 1234567 ms becomes 1234.
                    val timestampSeconds = currentTimeMillis / 1000L
                    val sessionId = controller.currentSessionId()
                    if (sessionId == null) {
                        Log.w("FirebaseCrashlytics", "Tried to write a non-fatal exception while no session was open.", null)
                    } else {
                        val recorder = controller.recorder
                        val message = "Persisting non-fatal event for session $sessionId"
                        // Level 2 is Log.VERBOSE, so the message is built but logged only when
                        // verbose logging is enabled for the tag.
                        if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                            Log.v("FirebaseCrashlytics", message, null)
                        }
                        recorder.persistEvent(argument as Throwable, currentThread, sessionId, "error", timestampSeconds, false)
                    }
                }
            }
            6 -> {
                val runner = target as WorkerRunner
                val future: Future<*> = argument as ListenableFuture
                // Propagates cancellation of the runner's own future to the given future;
                // otherwise the future is left untouched.
                if (runner.future.value is Cancellation) {
                    future.cancel(true)
                }
            }
            7 -> {
                val limiter = target as TimeLimiter
                val token = argument as StartStopToken
                (limiter.launcher as ForwardNotifier).stopWork(token, 3)
            }
            8 -> {
                val queue = target as ReportQueue
                try {
                    val transport = queue.transport
                    // Forces an immediate upload of the queue's transport context at HIGHEST
                    // priority, but only when the transport is a TransportImpl.
                    val priority = Priority.HIGHEST
                    if (transport is TransportImpl) {
                        val context = transport.context.withPriority(priority)
                        TransportRuntime.getInstance().uploader.upload(context, 1)
                    } else {
                        val tag = LogTags.tag("ForcedSender")
                        // Level 5 is Log.WARN.
                        if (Log.isLoggable(tag, 5)) {
                            Log.w(tag, "Expected instance of `TransportImpl`, got `$transport`.")
                        }
                    }
                } catch (e: Exception) {
                    // Failures are ignored.
                }
                (argument as CountDownLatch).countDown()
            }
            9 -> {
                (target as TypefaceCallback).deliver(argument as Typeface)
            }
            10 -> {
                val listeners = target as List<*>
                val tracker = argument as ConstraintTracker
                // Each listener is given the tracker's current state, read again for every
                // listener.
                for (listener in listeners) {
                    (listener as ConstraintListener).onConstraintChanged(tracker.currentState)
                }
            }
            11 -> {
                val runnable = target as ForegroundRunnable
                val future = argument as SettableFuture
                // Chains the worker's foreground info into future unless the runnable's own future
                // was already cancelled, in which case future is cancelled too.
                if (runnable.future.value !is Cancellation) {
                    future.setFuture(runnable.worker.getForegroundInfoAsync())
                } else {
                    future.cancel(true)
                }
            }
            12 -> {
                val url = target as String
                val body = argument as JSONObject
                // Failures are swallowed.
                runCatching {
                    val connection = URL(url).openConnection() as HttpURLConnection
                    connection.requestMethod = "POST"
                    // Connect and read timeouts of 5000 ms each bound how long this background
                    // post can block.
                    connection.connectTimeout = 5000
                    connection.readTimeout = 5000
                    connection.doOutput = true
                    connection.setRequestProperty("Content-Type", "application/json")
                    // Writes the JSON text as UTF-8 bytes, and use closes the stream after the
                    // write.
                    connection.outputStream.use { outputStream ->
                        outputStream.write(body.toString().toByteArray())
                    }
                    // Opening the input stream makes HttpURLConnection complete the request and
                    // read the response; the response body is discarded.
                    connection.inputStream.close()
                    connection.disconnect()
                }
            }
            13 -> {
                val worker = target as ConstraintTrackingWorker
                val innerFuture = argument as ListenableFuture
                // Holding worker.z makes the check of worker.A and the setting of worker.B one
                // atomic step.
                synchronized(worker.z) {
                    if (worker.A) {
                        val future = worker.B
                        val tag = WorkerTags.TAG
                        // Completes B with a RetryResult instead of following innerFuture.
                        future.set(RetryResult())
                    } else {
                        worker.B.setFuture(innerFuture)
                    }
                }
            }
            14 -> {
                val activity = target as o_2
                val dispatcher = argument as H_2
                val ignored = o_2.N
                val observer = h_2(dispatcher, activity)
                activity.p.a(observer)
            }
            15 -> {
                D_2.a(target as AndroidComposeViewAccessibilityDelegateCompat, argument as LongSparseArray<*>)
            }
            16 -> {
                CameraInstance.d(target as CameraInstance, argument as CameraParametersCallback)
            }
            17 -> {
                Dispatcher.a(target as Runnable, argument as Dispatcher)
            }
            18 -> {
                (target as IntentProcessor).process(argument as Intent)
            }
            19 -> {
                val sink = argument as ResultSink
                val loader = target as ValueLoader
                try {
                    // Same pattern as kind 3, with the loaded value or Exception routed to the
                    // sink.
                    sink.setResult(loader.load())
                } catch (e: Exception) {
                    sink.setException(e)
                }
            }
            20 -> {
                val ignored = JobInfoSchedulerService.p
                (target as JobInfoSchedulerService).jobFinished(argument as JobParameters, false)
            }
            21 -> {
                target as ProfileInstallerInitializer
                // On API 28 and above, an asynchronous main-thread handler is created; older
                // versions get a plain Handler on the main looper.
                val handler = if (Build.VERSION.SDK_INT >= 28) AsyncHandlers.createAsync(Looper.getMainLooper())
                else Handler(Looper.getMainLooper())
                // Runs after a random delay between 5 and 6 seconds.
                val delay = Random().nextInt(Math.max(1000, 1))
                // Posts the install runnable for the given Context on that handler, after the
                // delay computed above.
                handler.postDelayed(ProfileInstallRunnable(argument as Context, 0), (delay + 5000).toLong())
            }
            else -> {
                val command = target as Runnable
                val executor = argument as SerialExecutor
                try {
                    // scheduleNext runs in finally, so the serial queue advances even if the
                    // command throws.
                    command.run()
                } finally {
                    executor.scheduleNext()
                }
            }
        }
    }
}
