/*
 * Holds the arguments of one of two composable calls and replays that call whenever it is invoked
 * with a composer, so one object can redraw either a text field or a premium gate. The four
 * untyped fields are cast to match the mode, and any mode other than 0 takes the gate branch.
 */
package app.ui.screens

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import dev.trei.priviria.domain.Entitlements
import dev.trei.priviria.ui.RuleDraft
import premium.PremiumGate

/**
Recomposes either [TextInput] (mode 0: value, onValueChange, label, tag) or
[PremiumGate] (any other mode: draft, onDraft, entitlements, onUpgrade).
*/
internal class LabeledFieldContent(
  val valueOrDraft: Any?,
  val onValueChangeOrOnDraft: Function1<*, *>,
  val labelOrEntitlements: Any?,
  val tagOrOnUpgrade: Any?,
  val changedFlags: Int,
  val mode: Int,
) : (Composer, Int) -> Unit {
  @Suppress("UNCHECKED_CAST")
  override fun invoke(composer: Composer, changed: Int) {
    // The incoming changed value is ignored. The captured flags, with the low bit set, are passed
    // on instead.
    val updateChangedFlags = updateChangedFlags(changedFlags or 1)
    if (mode == 0) {
      TextInput(
        valueOrDraft as String,
        onValueChangeOrOnDraft as (String) -> Unit,
        labelOrEntitlements as String,
        tagOrOnUpgrade as String,
        composer,
        updateChangedFlags,
      )
    } else {
      PremiumGate(
        valueOrDraft as RuleDraft,
        onValueChangeOrOnDraft as (RuleDraft) -> Unit,
        labelOrEntitlements as Entitlements,
        tagOrOnUpgrade as () -> Unit,
        composer,
        updateChangedFlags,
      )
    }
  }
}
