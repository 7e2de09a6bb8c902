/*
 * Builds zero-argument button callbacks that, once invoked, pass a string on to the given handler.
 */
package app.ui.screens

import app.util.urlEncode

internal fun copyCodeAction(code: String, onCopy: (String) -> Unit): () -> Unit = {
    onCopy(code)
}

/**
 * URL-encoding keeps spaces or & in the message from breaking the link's query string.
 */
internal fun contactSupportAction(supportMessage: String, onOpenUrl: (String) -> Unit): () -> Unit = {
    onOpenUrl("whatsapp://send?phone=+10000000000&text=" + urlEncode(supportMessage))
}

internal fun featureRequestAction(featureRequestMessage: String, onOpenUrl: (String) -> Unit): () -> Unit = {
    onOpenUrl("whatsapp://send?phone=+10000000000&text=" + urlEncode(featureRequestMessage))
}
