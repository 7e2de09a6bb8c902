/*
 * Builds click handlers that read the state's value when clicked, not when the handler is built.
 */
package app.ui.screens

import androidx.compose.runtime.State

internal fun savePinAction(onSave: (String) -> Unit, pin: State<String>): () -> Unit = {
    onSave(pin.value)
}

internal fun exportAction(onExport: (Boolean) -> Unit, includeSecrets: State<Boolean>): () -> Unit = {
    onExport(includeSecrets.value)
}
