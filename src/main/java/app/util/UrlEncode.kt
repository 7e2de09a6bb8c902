package app.util

import android.net.Uri

/** Percent-encodes [value] for a URL query parameter (a space becomes %20). */
fun urlEncode(value: String): String = Uri.encode(value)
