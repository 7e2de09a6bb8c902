/*
 * Holds a premium card's active flag, optional restore message and open, manage and restore
 * callbacks.
 */
package app.ui.screens

import dev.trei.priviria.ui.PaywallMessage

data class PremiumCardState(
    val active: Boolean,
    val restoreMessage: PaywallMessage?,
    val onOpen: () -> Unit,
    val onManage: () -> Unit,
    val onRestore: () -> Unit,
)
