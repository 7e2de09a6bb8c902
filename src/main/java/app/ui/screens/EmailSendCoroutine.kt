package app.ui.screens

import androidx.compose.runtime.MutableState
import com.google.android.gms.internal.ads.DestinationSetup
import dev.trei.priviria.domain.Destination.EmailTrei
import dev.trei.priviria.domain.Failed2
import dev.trei.priviria.domain.Ok
import dev.trei.priviria.domain.SetupProblem

// Sends the recipient and secret to the service. Success hands a new email destination to the
// callback; failure shows the problem instead. The sending flag is cleared afterwards.
internal class EmailSendCoroutine(
    private val session: SessionHolder,
    private val onResult: (EmailTrei) -> Unit,
    private val recipientState: MutableState<String>,
    private val secretState: MutableState<String>,
    private val errorState: MutableState<SetupProblem?>,
    private val sendingState: MutableState<Boolean>,
) {
    /**
     * Reads recipient and secret at call time, and reads the recipient again when building the
     * destination, so the stored recipient is whatever the state holds after the call returns.
     */
    suspend operator fun invoke() {
        when (
            val result =
                session.service.confirmEmail(
                    recipientState.value,
                    secretState.value,
                )
        ) {
            is Ok ->
                onResult(
                    EmailTrei(
                        session.senderAddress(),
                        result.value as String,
                        recipientState.value,
                        false,
                    ),
                )

            is Failed2 -> errorState.value = result.problem
        }
        // Runs after either branch, but not if the call throws or the coroutine is cancelled,
        // leaving the sending flag set.
        sendingState.value = false
    }
}
