/*
 * Polls the Telegram link status for the code in rule until a chat is linked, a failure that is
 * not a network failure comes back, or the value from env.onDiscard() reaches
 * rule.expiresAtMillis. A linked chat becomes a new Telegram destination passed to onAdded. Expiry
 * and non-network failures write the problem into resultState and clear loadingState before
 * returning.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState
import dev.trei.priviria.domain.Destination
import dev.trei.priviria.domain.Failed2
import dev.trei.priviria.domain.LinkedChat
import dev.trei.priviria.domain.Ok
import dev.trei.priviria.domain.SetupProblem
import dev.trei.priviria.domain.SetupProblemKind
import dev.trei.priviria.domain.TelegramLink
import kotlinx.coroutines.delay

internal suspend fun RetryCheckCoroutine(
    env: SessionHolder,
    rule: TelegramLink,
    onAdded: (Destination) -> Unit,
    resultState: MutableState<SetupProblem?>,
    loadingState: MutableState<TelegramLink?>,
) {
    while (true) {
        if (env.onDiscard() >= rule.expiresAtMillis) {
            resultState.value = SetupProblem(SetupProblemKind.CODE_EXPIRED, null)
            loadingState.value = null
            return
        }
        // An Ok whose value is null counts as still pending, so it falls through to the pause and
        // the status is asked for again.
        when (val result = env.setup.telegramLinkStatus(rule.code)) {
            is Ok -> (result.value as LinkedChat?)?.let { chat ->
                onAdded(Destination.TelegramTrei(env.onDone(), chat.linkId, chat.chatTitle, false))
                return
            }
            is Failed2 -> if (result.problem.kind != SetupProblemKind.NETWORK) {
                resultState.value = result.problem
                loadingState.value = null
                return
            }
        }
        // Network failures and pending links are polled again after a pause
        delay(2500)
    }
}
