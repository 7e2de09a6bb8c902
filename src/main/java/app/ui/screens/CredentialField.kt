package app.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import app.resources.strings.AppStrings
import dev.trei.priviria.R
import org.jetbrains.compose.resources.stringResource as resourceString

/**
 * The lock screen (Screen.LOCKED; ActionDialogLambda's variant 2 is its restart lambda): the PIN
 * field and its unlock button, and the biometric unlock when [biometricAvailable]. An unlock
 * leaves this screen, so a PIN handed on while the screen stays was a wrong one.
 */
@Composable
fun CredentialField(onUnlockWithPin: (String) -> Unit, biometricAvailable: Boolean, onUnlockWithBiometric: () -> Unit) {
    var pin by remember { mutableStateOf("") }
    var tried by remember { mutableStateOf(false) }
    Column(
        Modifier.fillMaxSize().padding(24.dp).testTag("locked"),
        Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
        Alignment.CenterHorizontally,
    ) {
        Text(resourceString(AppStrings.lockedTitle), style = MaterialTheme.typography.headlineSmall)
        OutlinedTextField(
            pin,
            { pin = it; tried = false },
            Modifier.fillMaxWidth().testTag("lock_pin"),
            label = { Text(resourceString(AppStrings.pinLabel)) },
            isError = tried,
            supportingText = if (tried) ({ Text(resourceString(AppStrings.pinWrong)) }) else null,
            visualTransformation = PasswordVisualTransformation(),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword),
            singleLine = true,
        )
        Button({ onUnlockWithPin(pin); pin = ""; tried = true }, Modifier.fillMaxWidth().testTag("lock_unlock"), pin.isNotEmpty()) {
            Text(stringResource(R.string.lock_unlock))
        }
        if (biometricAvailable) {
            TextButton(onUnlockWithBiometric, Modifier.testTag("lock_biometric")) { Text(stringResource(R.string.lock_biometric)) }
        }
    }
}
