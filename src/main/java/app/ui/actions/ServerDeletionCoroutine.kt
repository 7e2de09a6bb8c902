/*
 * Deletes server data on the IO dispatcher and shows a long toast when the deletion is still
 * pending. It then runs onDone and recreates the activity.
 */
package app.ui.actions

import android.widget.Toast
import dev.trei.priviria.MainActivity
import dev.trei.priviria.R
import dev.trei.priviria.data.ServerDeletion
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun MainActivity.deleteServerData(onDone: () -> Unit) {
    val status = withContext(Dispatchers.IO) { loadContext() }
    if (status == ServerDeletion.PENDING) {
        Toast.makeText(this, R.string.server_data_retry, Toast.LENGTH_LONG).show()
    }
    onDone()
    recreate()
}
