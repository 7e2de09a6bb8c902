/*
 * Starts a Telegram link. On success it stores the link, clears any earlier error and passes the
 * deep link to env.onProblemChange. On failure it only sets the error and leaves telegramState as
 * it was.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState
import dev.trei.priviria.domain.Failed2
import dev.trei.priviria.domain.Ok
import dev.trei.priviria.domain.SetupProblem
import dev.trei.priviria.domain.TelegramLink

internal suspend fun RuleLoadCoroutine(
    env: SessionHolder,
    telegramState: MutableState<TelegramLink?>,
    errorState: MutableState<SetupProblem?>,
) {
    when (val result = env.setup.startTelegramLink()) {
        is Ok -> {
            val link = result.value as TelegramLink
            telegramState.value = link
            errorState.value = null
            env.onProblemChange(link.deepLink)
        }
        is Failed2 -> errorState.value = result.problem
    }
}
