/*
 * Builds the pairing screen's lazy-column items each time it is invoked, reading the current
 * values of the shared MutableState holders. Which items appear therefore depends on whether an
 * invite, a pending pair or a paired name is set when the list is built. The same scope, env and
 * state holders go to several item classes, which read and write them. For example, problem goes
 * to the receive button, the invite item, the pending-pair item and the setup-problem item.
 */
package app.ui.screens

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import common.ItemKeyLambda
import dev.trei.priviria.domain.PairingInvite
import dev.trei.priviria.domain.PendingPair
import dev.trei.priviria.domain.SetupProblem
import kotlinx.coroutines.CoroutineScope

/**
Pairing screen's lazy column: the header, the receive button, the invite and
pending-pair sections while they exist, the paired banner, the setup problem,
the inbox button, the paired list with its header and the back button.
*/
internal class PairingListContent(
  val pairs: List<Any?>,
  val scope: CoroutineScope,
  val pairedWith: MutableState<String?>,
  val env: RuleEditorCallbacks,
  val invite: MutableState<PairingInvite?>,
  val problem: MutableState<SetupProblem?>,
  val qrMatrix: (Any?) -> Any?,
  val pendingPair: MutableState<PendingPair?>,
  val busy: MutableState<Boolean>,
  val onOpenInbox: () -> Unit,
  val onRemovePair: (Any?) -> Unit,
  val onBack: () -> Unit,
) : (LazyListScope) -> Unit {
  override fun invoke(lazyColumn: LazyListScope) {
    lazyColumn.item(content = PairingLambdas.header)
    lazyColumn.item(
      content = composableLambdaInstance(-512087046, true, ProblemsSection(scope, pairedWith, env, invite, problem)),
    )
    invite.value?.let { current ->
      lazyColumn.item(
        content =
          composableLambdaInstance(
            -471617601,
            true,
            InviteItem(current, qrMatrix, env, pendingPair, invite, problem),
          ),
      )
    }
    pendingPair.value?.let { pending ->
      lazyColumn.item(
        content =
          composableLambdaInstance(
            1750593230,
            true,
            PendingPairItem(pending, busy, scope, env, pairedWith, problem, pendingPair),
          ),
      )
    }
    pairedWith.value?.let { paired ->
      lazyColumn.item(content = composableLambdaInstance(-495715527, true, PairedWithItem(paired, 0)))
    }
    lazyColumn.item(content = composableLambdaInstance(-261985767, true, SetupProblemItem(env, 0, problem)))
    lazyColumn.item(content = composableLambdaInstance(-11884488, true, ActionButtonItem(onOpenInbox, 0)))
    // The header is skipped for an empty list. The items call below still runs with a count of 0
    // and adds no rows.
    if (pairs.isNotEmpty()) {
      lazyColumn.item(content = PairingLambdas.pairsHeader)
    }
    // The row keys and the row content both index into pairs, so the list given to ListItemKey and
    // the one given to PairRowItem must be the same.
    lazyColumn.items(
      pairs.size,
      ListItemKey(ItemKeyLambda(22), pairs, 1),
      C7.B_2(6, pairs),
      composableLambdaInstance(-632812321, true, PairRowItem(pairs, onRemovePair, 0)),
    )
    lazyColumn.item(content = composableLambdaInstance(238216791, true, ActionButtonItem(onBack, 1)))
  }
}
