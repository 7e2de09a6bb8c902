/*
 * Runs a server deletion built from the application context and returns its status.
 */
package app.ui.actions

import app.ads2.ServerDeletionFactory
import dev.trei.priviria.MainActivity
import dev.trei.priviria.data.ServerDeletion

internal suspend fun MainActivity.loadContext(): ServerDeletion =
    ServerDeletionFactory.create(applicationContext).deleteFromServer()
