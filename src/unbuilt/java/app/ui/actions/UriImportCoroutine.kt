/*
 * Imports the URI through the activity and passes the result to the delegate writer.
 */
package app.ui.actions

import android.net.Uri
import dev.trei.priviria.MainActivity

private suspend fun importUri(action: DelegateWriter, activityContext: MainActivity, uri: Uri, name: String?) {
    val result = activityContext.importFromUri(uri, name)
    action.invoke(result)
}
