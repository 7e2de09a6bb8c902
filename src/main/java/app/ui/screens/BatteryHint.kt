package app.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.resources.strings.AppStrings
import dev.trei.priviria.domain.PhoneMaker
import dev.trei.priviria.ui.Screens
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.stringResource

/**
 * The dashboard's battery hint for the phone's maker: source form of CardContentLambda cases 4 (the list item)
 * and 3 (the card's body), which stay in src/unbuilt. Later calls [onDismiss], Open calls [onOpen].
 */
@Composable
fun BatteryHint(maker: PhoneMaker, onDismiss: () -> Unit, onOpen: () -> Unit) {
    Card(Modifier.fillMaxWidth().testTag("battery_hint"), Screens.cardShape) {
        Column(Modifier.padding(20.dp), verticalArrangement = Arrangement.spacedBy(10.dp)) {
            Text(stringResource(AppStrings.batteryHintTitle.value), style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.Bold)
            Text(stringResource(AppStrings.batteryHintBody.value), style = MaterialTheme.typography.bodyMedium)
            batterySteps(maker)?.let {
                Text(stringResource(it), color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)
            }
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                OutlinedButton(onDismiss, Modifier.weight(1f).testTag("battery_hint_dismiss")) { Text(stringResource(AppStrings.batteryHintLater)) }
                Button(onOpen, Modifier.weight(1f).testTag("battery_hint_open")) { Text(stringResource(AppStrings.batteryHintOpen)) }
            }
        }
    }
}

/** The steps in the maker's own settings; makers outside the known groups get none, and no hint. */
fun batterySteps(maker: PhoneMaker): StringResource? = when (maker) {
    PhoneMaker.SAMSUNG -> AppStrings.batteryStepsSamsung
    PhoneMaker.XIAOMI -> AppStrings.batteryStepsXiaomi
    PhoneMaker.OPPO_FAMILY -> AppStrings.batteryStepsOppo
    PhoneMaker.VIVO -> AppStrings.batteryStepsVivo
    PhoneMaker.HUAWEI -> AppStrings.batteryStepsHuawei
    PhoneMaker.OTHER -> null
}

/** The maker group of a `Build.MANUFACTURER` value. */
fun phoneMakerOf(manufacturer: String): PhoneMaker = when (manufacturer.lowercase()) {
    "samsung" -> PhoneMaker.SAMSUNG
    "xiaomi", "redmi", "poco" -> PhoneMaker.XIAOMI
    "oppo", "realme", "oneplus" -> PhoneMaker.OPPO_FAMILY
    "vivo", "iqoo" -> PhoneMaker.VIVO
    "huawei", "honor" -> PhoneMaker.HUAWEI
    else -> PhoneMaker.OTHER
}
