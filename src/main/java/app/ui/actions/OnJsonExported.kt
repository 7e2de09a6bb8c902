package app.ui.actions

import android.net.Uri

/** Writes the exported rules to the document the user chose (MainActivity.fileSaver). */
fun interface OnJsonExported {
    fun onJson(uri: Uri)
}

/** Reads the rules from the text of the document the user chose (MainActivity.openDocument). */
fun interface OnJsonImported {
    fun onJson(json: String)
}
