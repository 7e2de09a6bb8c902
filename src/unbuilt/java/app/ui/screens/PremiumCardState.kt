package app.ui.screens

import app.ui.actions.DepsAction
import app.ui.actions.PaywallAction
import app.ui.actions.PaywallLambda
import dev.trei.priviria.ui.PaywallMessage

data class PremiumCardState(
    val active: Boolean,
    val restoreMessage: PaywallMessage?,
    val onOpen: PaywallLambda,
    val onManage: DepsAction,
    val onRestore: PaywallAction,
)
