package app.ui.screens

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.resources.strings.AppStrings
import org.jetbrains.compose.resources.stringResource

/**
 * The root feedback prompt: source form of the R8 composable that ScreenActionLambda's case 0 restarts with the
 * send action (ReviewPromptSettingsAction) and the dismissal (ResetStateAction).
 */
@Composable
fun FeedbackPrompt(onSend: () -> Unit, onDismiss: () -> Unit) {
    AlertDialog(
        onDismiss,
        confirmButton = { TextButton(onSend, Modifier.testTag("feedback_send")) { Text(stringResource(AppStrings.feedbackPromptSend)) } },
        modifier = Modifier.testTag("feedback_prompt"),
        dismissButton = { TextButton(onDismiss, Modifier.testTag("feedback_later")) { Text(stringResource(AppStrings.notNow)) } },
        title = { Text(stringResource(AppStrings.feedbackPromptTitle)) },
        text = { Text(stringResource(AppStrings.feedbackPromptBody)) },
    )
}
