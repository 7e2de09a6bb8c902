/*
 * Serves as lazy-list item content in two unrelated roles, chosen by which public constructor is
 * used. The five-argument pairing form sets mode 0 and the rule-problem form sets mode 1. Both
 * store their arguments in the same five untyped slots, which invoke casts back. In mode 1,
 * problems decides which messages show, blockingProblems decides their colour and whether save is
 * enabled, and onEdit decides whether an edit button appears.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import dev.trei.priviria.domain.PairingInvite
import dev.trei.priviria.domain.RuleProblem
import dev.trei.priviria.domain.SetupProblem
import kotlinx.coroutines.CoroutineScope
import main.ReceiveStartClick
import org.jetbrains.compose.resources.stringResource
import resources.Res
import resources.problem_destination_incomplete
import resources.problem_destination_unavailable
import resources.problem_invalid_priority
import resources.problem_invalid_regex
import resources.problem_invalid_time_window
import resources.problem_no_active_days
import resources.problem_no_destination
import resources.problem_no_sources
import resources.problem_otp_not_acknowledged

/**
Lazy-list item content with two modes: mode 0 renders the pairing screen's
"receive_start" button; mode 1 lists the rule's problems (blocking ones in the
error colour) above the cancel/save row and an optional edit button.
*/
internal class ProblemsSection private constructor(
  val mode: Int,
  val scopeOrProblems: Any?,
  val pairedWithOrOnEdit: Any?,
  val envOrOnSave: Any?,
  val inviteOrBlockingProblems: Any?,
  val problemOrOnCancel: Any?,
) : (LazyItemScope, Composer, Int) -> Unit {

  /**
   * Fills the slots in parameter order, so the casts in the mode 0 branch must keep that same
   * order.
   */
  constructor(
    scope: CoroutineScope,
    pairedWith: MutableState<String?>,
    env: RuleEditorCallbacks,
    invite: MutableState<PairingInvite?>,
    problem: MutableState<SetupProblem?>,
  ) : this(0, scope, pairedWith, env, invite, problem)

  /**
   * Stores onSave in the third slot and blockingProblems in the fourth, out of parameter order.
   * The mode 1 casts read them back from those slots.
   */
  constructor(
    problems: List<RuleProblem>,
    onEdit: (() -> Unit)?,
    blockingProblems: ArrayList<RuleProblem>,
    onCancel: () -> Unit,
    onSave: () -> Unit,
  ) : this(1, problems, onEdit, onSave, blockingProblems, onCancel)

  @Suppress("UNCHECKED_CAST")
  override fun invoke(itemScope: LazyItemScope, composer: Composer, changed: Int) {
    // Nothing changed and recomposition may be skipped
    if ((changed and 0x51) == 16 && composer.skipping) {
      // Leaves the group as it was drawn last time, and nothing below runs.
      composer.skipToGroupEnd()
      return
    }
    if (mode == 0) {
      Button(
        onClick =
          ReceiveStartClick(
            scopeOrProblems as CoroutineScope,
            pairedWithOrOnEdit as MutableState<String?>,
            envOrOnSave as RuleEditorCallbacks,
            inviteOrBlockingProblems as MutableState<PairingInvite?>,
            problemOrOnCancel as MutableState<SetupProblem?>,
          ),
        modifier = Modifier.fillMaxWidth().testTag("receive_start"),
        content = PairingLambdas.receiveStartLabel,
      )
    } else {
      val problems = scopeOrProblems as List<RuleProblem>
      // A problem that is in blockingProblems but not in problems still disables save, yet no
      // message is shown for it.
      val blockingProblems = inviteOrBlockingProblems as List<RuleProblem>
      Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        for (problem in problems) {
          // This when covers every RuleProblem constant with no else branch. Adding a constant
          // therefore stops compilation here until a message is mapped to it.
          val message =
            when (problem) {
              RuleProblem.NO_SOURCES -> Res.string.problem_no_sources
              RuleProblem.INVALID_REGEX -> Res.string.problem_invalid_regex
              RuleProblem.INVALID_TIME_WINDOW -> Res.string.problem_invalid_time_window
              RuleProblem.NO_ACTIVE_DAYS -> Res.string.problem_no_active_days
              RuleProblem.OTP_NOT_ACKNOWLEDGED -> Res.string.problem_otp_not_acknowledged
              RuleProblem.INVALID_PRIORITY -> Res.string.problem_invalid_priority
              RuleProblem.NO_DESTINATION -> Res.string.problem_no_destination
              RuleProblem.DESTINATION_UNAVAILABLE -> Res.string.problem_destination_unavailable
              RuleProblem.DESTINATION_INCOMPLETE -> Res.string.problem_destination_incomplete
            }
          // Example: with problems [NO_SOURCES, INVALID_REGEX] and blockingProblems
          // [INVALID_REGEX], the first message uses onSurfaceVariant, the second uses error, and
          // save is disabled.
          Text(
            stringResource(message),
            color =
              if (blockingProblems.contains(problem)) {
                MaterialTheme.colorScheme.error
              } else {
                MaterialTheme.colorScheme.onSurfaceVariant
              },
            style = MaterialTheme.typography.bodyMedium,
          )
        }
        // Weights 1 and 2 give cancel one third of the width left after spacing and give save two
        // thirds.
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
          OutlinedButton(
            onClick = problemOrOnCancel as () -> Unit,
            modifier = Modifier.weight(1f),
            content = RuleEditorLambdas.cancelLabel,
          )
          // Save is enabled only when blockingProblems is empty. Non-blocking problems still show
          // but do not stop it.
          Button(
            onClick = envOrOnSave as () -> Unit,
            modifier = Modifier.weight(2f).testTag("save_rule"),
            enabled = blockingProblems.isEmpty(),
            content = RuleEditorLambdas.saveLabel,
          )
        }
        // When onEdit is null, no edit button is drawn.
        val onEdit = pairedWithOrOnEdit as (() -> Unit)?
        if (onEdit != null) {
          OutlinedButton(
            onClick = onEdit,
            modifier = Modifier.fillMaxWidth(),
            content = RuleEditorLambdas.editLabel,
          )
        }
      }
    }
  }
}
