package app.ui.screens

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import dev.trei.priviria.domain.RuleProblem
import dev.trei.priviria.ui.RuleDraft

/**
Recomposes the editor section as [ConditionSection] (mode 0) or [ListSection]
(any other mode), passing [draft], [onDraft], [problems] and [enabled] through
unchanged.
*/
internal class DraftProblemsContent(
  val draft: RuleDraft,
  val onDraft: (RuleDraft) -> Unit,
  val problems: List<RuleProblem>,
  val enabled: Boolean,
  val changedFlags: Int,
  val mode: Int,
) : (Composer, Int) -> Unit {
  override fun invoke(composer: Composer, changed: Int) {
    // Bit 0 is forced on so the section always recomposes with the forced flag instead of reusing
    // the caller's skip state.
    val updateChangedFlags = updateChangedFlags(changedFlags or 1)
    // Mode 0 means the condition editor; every other value falls through to the list editor, so no
    // mode is ever rejected.
    if (mode == 0) {
      ConditionSection(draft, onDraft, problems, enabled, composer, updateChangedFlags)
    } else {
      ListSection(draft, onDraft, problems, enabled, composer, updateChangedFlags)
    }
  }
}
