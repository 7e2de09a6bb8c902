package app.ui.actions

import android.net.Uri
import dev.trei.priviria.MainActivity
import java.io.IOException

/**
 * Zapisuje [text] do [uri] (tryb "wt"). Zwraca false, gdy strumienia nie da się otworzyć
 * albo wystąpi IOException/SecurityException.
 */
class TextExportJob(private val activity: MainActivity, private val uri: Uri, private val text: String) {
    operator fun invoke(): Boolean = try {
        // A null stream from the resolver yields false without throwing; text is encoded with the
        // platform default charset, UTF-8 on Android.
        activity.contentResolver.openOutputStream(uri, "wt")?.use { it.write(text.toByteArray()) } != null
    } catch (_: IOException) { false } catch (_: SecurityException) { false }
}
