/*
 * Passes the URI's text to action, or an empty string when reading returns null.
 */
package app.ui.actions

import android.net.Uri
import dev.trei.priviria.MainActivity

private suspend fun readUriString(action: (Any?) -> Unit, activityContext: MainActivity, uri: Uri) {
    val text = activityContext.readUriText(uri)
    action.invoke(text ?: "")
}
