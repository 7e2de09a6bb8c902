package app.ui.screens

import com.google.android.gms.internal.ads.DestinationSetup
import dev.trei.priviria.domain.Destination
import dev.trei.priviria.domain.RuleProblem
import dev.trei.priviria.ui.RuleDraft

/** The setup forms' environment under the name their coroutines use. */
typealias SessionHolder = RuleEditorCallbacks

class RuleEditorCallbacks(
  val setup: DestinationSetup,
  val onDraftChange: (RuleDraft) -> Unit,
  val onDiscard: () -> Long,
  val onProblemChange: (String) -> Unit,
  val onPairChange: (Boolean) -> Unit,
  val onRender: (Any?, Any?) -> Unit,
) {
  /** The id of a new destination. */
  val onDone: () -> String = { Destination.generateRandomId() }

  /** The setup service under the name the e-mail relay's coroutine uses. */
  val service: DestinationSetup get() = setup

  fun senderAddress(): String = onDone()
}
