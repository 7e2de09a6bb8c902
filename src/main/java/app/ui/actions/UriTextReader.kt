/*
 * Reads a content URI as UTF-8 text, capped at 1,048,576 bytes. It returns null when the stream
 * can't be opened, when the content is over the cap, or when an IOException or SecurityException
 * occurs.
 */
package app.ui.actions

import android.net.Uri
import dev.trei.priviria.MainActivity
import java.io.ByteArrayOutputStream
import java.io.IOException

internal fun MainActivity.readUriText(uri: Uri): String? {
    return try {
        contentResolver.openInputStream(uri)?.use { input ->
            val out = ByteArrayOutputStream()
            val buffer = ByteArray(DEFAULT_BUFFER_SIZE)
            // Read one byte past the limit so that oversized content can be detected and rejected.
            val max = 1048576 + 1

            while (out.size() < max) {
                val read =
                    input.read(buffer, 0, minOf(buffer.size, max - out.size()))
                if (read < 0) break
                out.write(buffer, 0, read)
            }

            // Content of exactly 1,048,576 bytes is still accepted.
            out.toByteArray()
                .takeIf { it.size <= 1048576 }
                ?.toString(Charsets.UTF_8)
        }
    } catch (_: IOException) {
        null
    } catch (_: SecurityException) {
        null
    }
}
