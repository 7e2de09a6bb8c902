package app.ui.screens

import com.google.android.gms.internal.ads.Yb
import dev.trei.priviria.domain.RuleProblem
import dev.trei.priviria.ui.RuleDraft

internal class RuleEditorCallbacks(
  val setup: Yb,
  val onDraftChange: (RuleDraft) -> Unit,
  val onDiscard: () -> Unit,
  val onProblemChange: (List<RuleProblem>) -> Unit,
  val onPairChange: (Boolean) -> Unit,
  val onRender: (Any?, Any?) -> Unit,
) {
  /**
   * A fixed no-op: invoking onDone never has an effect, whatever the constructor arguments.
   */
  val onDone: () -> Unit = {}
}
