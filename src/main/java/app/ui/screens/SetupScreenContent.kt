/*
 * Provides the setup screen bodies: one that shows the form for a destination type and one for
 * choosing a PIN. The caller supplies all state (the shared form state, the PIN strings and the
 * error) and receives the results through onSave and onSavePin, so these composables only render
 * and forward input. The two PIN fields write into the caller's MutableState, and the save button
 * reads both values on each recomposition to decide whether it is enabled.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import ui.AppDependencies
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.resources.strings.AppStrings
import app.ui.forms.DestinationTypeFiveForm
import app.ui.forms.DestinationTypeSixForm
import app.ui.forms.DestinationTypeThreeForm
import app.ui.forms.EmailSmtpForm
import app.ui.forms.TelegramOwnBotForm
import app.ui.forms.WebhookForm
import dev.trei.priviria.domain.Destination
import dev.trei.priviria.domain.DestinationType
import dev.trei.priviria.domain.isValidPin
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.stringResource

@Composable
internal fun DestinationSetupContent(
    destinationType: DestinationType,
    formState: DestinationFormState,
    existing: Destination?,
    onSave: (Destination) -> Unit,
    onBack: () -> Unit,
) {
    // imePadding sits before verticalScroll, so the scrolling area stays above the on-screen
    // keyboard and the lower form fields can still be scrolled into view.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .imePadding()
            .verticalScroll(rememberScrollState())
            .padding(20.dp)
            .testTag("destination_setup"),
        verticalArrangement = Arrangement.spacedBy(14.dp),
    ) {
        // Each destination type (by its position in DestinationType) gets its own form.
        when (destinationType.ordinal) {
            // as? gives null when existing is null or is another subtype, so the form then starts
            // empty.
            1 -> WebhookForm(formState, existing as? Destination.Webhook, onSave)
            2 -> TelegramOwnBotForm(formState, existing as? Destination.TelegramOwnBot, onSave)
            4 -> EmailSmtpForm(formState, existing as? Destination.EmailSmtp, onSave)
            // These three forms receive no existing destination, so they never prefill from one.
            5 -> DestinationTypeFiveForm(formState, onSave)
            3 -> DestinationTypeThreeForm(formState, onSave)
            6 -> DestinationTypeSixForm(formState, onSave)
            // Ordinal 0 shows no form, only the back button.
            0 -> {}
            else -> throw NoWhenBranchMatchedException()
        }
        // The back button appears below whichever form is shown.
        OutlinedButton(
            onClick = onBack,
            modifier = Modifier.fillMaxWidth(),
        ) {
            Text(stringResource(AppStrings.back))
        }
    }
}

@Composable
internal fun PinSetupContent(
    pinError: StringResource?,
    pin: MutableState<String>,
    pinConfirm: MutableState<String>,
    onCancel: () -> Unit,
    onSavePin: (String) -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(20.dp),
        verticalArrangement = Arrangement.spacedBy(14.dp),
    ) {
        // Input reaches pin.value only after PinFields has filtered it.
        PinFields(
            pin.value,
            { pin.value = it },
            stringResource(AppStrings.pinLabel),
            "pin_field",
        )
        PinFields(
            pinConfirm.value,
            { pinConfirm.value = it },
            stringResource(AppStrings.pinConfirmLabel),
            "pin_confirm_field",
        )
        // The error arrives as a resource id and is resolved here, and null shows no text.
        if (pinError != null) {
            Text(
                text = stringResource(pinError),
                color = MaterialTheme.colorScheme.error,
            )
        }
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            OutlinedButton(
                onClick = onCancel,
                modifier = Modifier.weight(1f),
            ) {
                Text(stringResource(AppStrings.cancel))
            }
            // Saving is allowed only for a valid PIN that was typed the same way twice.
            val canSave = isValidPin(pin.value) && pin.value == pinConfirm.value
            // For example, pin "1234" with confirm "124" keeps the button disabled. When enabled,
            // onSavePin gets pin.value, which at that point equals the confirmation.
            Button(
                onClick = { onSavePin(pin.value) },
                modifier = Modifier.weight(2f),
                enabled = canSave,
            ) {
                Text(stringResource(AppStrings.savePin))
            }
        }
    }
}

/** What every setup form gets from the host: the app's dependencies (test send, links, the QR scan) and the setup service. */
class DestinationFormState(val deps: AppDependencies, val session: SessionHolder)

/** One PIN entry: digits only, hidden, under [label]. */
@Composable
internal fun PinFields(value: String, onValueChange: (String) -> Unit, label: String, tag: String) {
    /**
     * Non-digits are dropped and the rest is cut to 8, so pasting "12a3-45678901" keeps "12345678"
     * instead of being rejected.
     */
    OutlinedTextField(
        value,
        { onValueChange(it.filter(Char::isDigit).take(8)) },
        Modifier.fillMaxWidth().testTag(tag),
        label = { Text(label) },
        visualTransformation = PasswordVisualTransformation(),
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword),
        singleLine = true,
    )
}
