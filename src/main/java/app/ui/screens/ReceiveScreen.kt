package app.ui.screens

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import api.Ok
import app.resources.strings.AppStrings
import com.google.zxing.BarcodeFormat
import com.journeyapps.barcodescanner.BarcodeEncoder
import dev.trei.priviria.domain.PairingSession
import dev.trei.priviria.domain.PendingPair
import dev.trei.priviria.ui.Screens
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ui.AppDependencies
import org.jetbrains.compose.resources.stringResource as resourceString

/**
 * The receive screen (PairingListContent is its compiled form): a new invite shows its code, QR and this phone's
 * fingerprint; a sender's claim, found by asking the server, is confirmed by its safety number; the inbox button; the
 * paired phones, each with remove.
 */
@Composable
fun ReceiveScreen(deps: AppDependencies, onOpenInbox: () -> Unit) {
    val repo = deps.viewModel.smsSender
    val scope = rememberCoroutineScope()
    var invite by remember { mutableStateOf<PairingSession?>(null) }
    var createdAt by remember { mutableStateOf(0L) }
    var pending by remember { mutableStateOf<PendingPair?>(null) }
    var pairedWith by remember { mutableStateOf<PendingPair?>(null) }
    val pairs by remember { deps.getPairs() }.collectAsState(emptyList())
    // While an invite is shown, the server is asked every two seconds whether a phone claimed its code.
    LaunchedEffect(invite) {
        val code = invite ?: return@LaunchedEffect
        while (pending == null) {
            (repo.checkPairStatus(code.pairId) as? Ok)?.value?.let { pending = it } ?: delay(2_000)
        }
    }
    LazyColumn(Modifier.fillMaxSize().padding(20.dp).testTag("receive_screen"), verticalArrangement = Arrangement.spacedBy(14.dp)) {
        item { Text(resourceString(AppStrings.receiveTitle), style = MaterialTheme.typography.headlineSmall) }
        item {
            Column(verticalArrangement = Arrangement.spacedBy(10.dp)) {
                Text(resourceString(AppStrings.receiveHelp), color = MaterialTheme.colorScheme.onSurfaceVariant)
                Button({ scope.launch { (repo.startPairing() as? Ok)?.let { invite = it.value; createdAt = System.currentTimeMillis(); pending = null } } }, Modifier.fillMaxWidth().testTag("receive_start")) {
                    Text(resourceString(AppStrings.receiveStart))
                }
            }
        }
        invite?.let { code ->
            item {
                Card(Modifier.fillMaxWidth(), Screens.cardShape) {
                    Column(Modifier.padding(20.dp), verticalArrangement = Arrangement.spacedBy(10.dp)) {
                        // QR payload: "SMSFWD:<code>:<fingerprint>"
                        val qr = remember(code) { BarcodeEncoder().encodeBitmap("SMSFWD:" + code.pairId + ":" + code.receiverFingerprint, BarcodeFormat.QR_CODE, 440, 440) }
                        Image(qr.asImageBitmap(), null, Modifier.size(220.dp).testTag("receive_qr"))
                        Text(code.pairId, Modifier.testTag("receive_code"), fontWeight = FontWeight.Bold, style = MaterialTheme.typography.headlineMedium)
                        Text(code.receiverFingerprint, Modifier.testTag("receive_fingerprint"), style = MaterialTheme.typography.labelSmall)
                        // Waiting until a phone claims the code.
                        if (pending == null) Text(resourceString(AppStrings.receiveCodeCaption.value, AppDependencies.formatTimestamp(createdAt)))
                    }
                }
            }
        }
        pending?.let { peer ->
            item {
                Card(Modifier.fillMaxWidth(), Screens.cardShape) {
                    Column(Modifier.padding(20.dp), verticalArrangement = Arrangement.spacedBy(10.dp)) {
                        Text(resourceString(AppStrings.pairTitle.value), style = MaterialTheme.typography.titleMedium)
                        Text(resourceString(AppStrings.pairHint.value))
                        Text(peer.peerName)
                        Text(peer.safetyNumber, Modifier.testTag("pair_safety"), style = MaterialTheme.typography.headlineSmall)
                        // confirmPair keeps the pair that the claim left pending.
                        Button({ scope.launch { if (repo.confirmPair(peer.pairId) is Ok) { pairedWith = peer; pending = null; invite = null } } }, Modifier.testTag("pair_confirm")) {
                            Text(resourceString(AppStrings.pairNumbersMatch))
                        }
                    }
                }
            }
        }
        pairedWith?.let { item { Text(resourceString(AppStrings.receivePaired, it.peerName), Modifier.testTag("receive_paired")) } }
        item { OutlinedButton(onOpenInbox, Modifier.fillMaxWidth().testTag("open_inbox")) { Text(resourceString(AppStrings.inboxTitle.value)) } }
        if (pairs.isNotEmpty()) {
            item { Text(resourceString(AppStrings.pairedPhones), style = MaterialTheme.typography.titleMedium) }
        }
        items(pairs, key = { it.pairId }) { pair ->
            Row(Modifier.fillMaxWidth(), Arrangement.SpaceBetween, Alignment.CenterVertically) {
                Text(pair.peerName, Modifier.testTag("pair_${pair.pairId}"))
                OutlinedButton({ scope.launch { repo.deletePair(pair.pairId); if (pairedWith?.pairId == pair.pairId) pairedWith = null } }, Modifier.testTag("remove_${pair.pairId}")) { Text(resourceString(AppStrings.remove)) }
            }
        }
    }
}
