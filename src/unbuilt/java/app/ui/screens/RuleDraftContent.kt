package app.ui.screens

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import dev.trei.priviria.ui.RuleDraft

/**
Recomposes the editor body as [ScamWarningBanner] (mode 0) or [PhoneSection]
(any other mode), passing [draft] and [onDraft] through unchanged.
*/
internal class RuleDraftContent(
  val draft: RuleDraft,
  val onDraft: (RuleDraft) -> Unit,
  val changedFlags: Int,
  val mode: Int,
) : (Composer, Int) -> Unit {
  override fun invoke(composer: Composer, changed: Int) {
    // Bit 0 is forced on so the child recomposes with the forced flag rather than the caller's
    // skip state.
    val _changed = updateChangedFlags(changedFlags or 1)
    // Mode 0 shows the scam warning; every other value shows the phone section.
    if (mode == 0) {
      ScamWarningBanner(draft, onDraft, composer, _changed)
    } else {
      PhoneSection(draft, onDraft, composer, _changed)
    }
  }
}
