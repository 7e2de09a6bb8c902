package dev.trei.priviria.data

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.ads2.ServerDeletionFactory

/** The server deletion that could not be done at once ("device-deletion"), tried again until the server takes it. */
class DeviceDeletionWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {
    override suspend fun doWork(): Result =
        if (ServerDeletionFactory.create(applicationContext).unregisterDevice()) Result.success() else Result.retry()
}
