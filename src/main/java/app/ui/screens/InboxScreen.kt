package app.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.resources.strings.AppStrings
import dev.trei.priviria.R
import dev.trei.priviria.domain.InboxMessage
import dev.trei.priviria.domain.OtpDetector
import dev.trei.priviria.domain.OtpPatterns
import dev.trei.priviria.ui.Screens
import ui.AppDependencies
import org.jetbrains.compose.resources.stringResource as resourceString

/** The shape of the box that holds a message's code. */
val OtpBoxShape = RoundedCornerShape(12.dp)

/**
 * The inbox: the messages of the paired phones, newest first, one card each (the list that
 * UiActionHandler's last kind builds); a code is copied to the clipboard.
 */
@Composable
fun InboxScreen(deps: AppDependencies) {
    val messages by remember { deps.getInboxMessages() }.collectAsState(emptyList())
    LazyColumn(
        modifier = Modifier.fillMaxSize().padding(horizontal = 20.dp).testTag("inbox"),
        verticalArrangement = Arrangement.spacedBy(14.dp),
    ) {
        item {
            Text(resourceString(AppStrings.inboxTitle.value), Modifier.padding(top = 20.dp), style = MaterialTheme.typography.headlineSmall)
        }
        if (messages.isEmpty()) {
            item { Text(resourceString(AppStrings.inboxEmpty.value), color = MaterialTheme.colorScheme.onSurfaceVariant) }
        }
        items(messages, key = { it.id }) { message ->
            Card(Modifier.fillMaxWidth(), Screens.cardShape) {
                Column(Modifier.padding(20.dp), verticalArrangement = Arrangement.spacedBy(10.dp)) {
                    InboxMessageCard(message, AppDependencies::formatTimestamp) { deps.copyToClipboard(it) }
                }
            }
        }
    }
}

/**
 * One message: the peer and the time it came, the sender, the code of a message that looks like an
 * OTP with its copy button, and the body (CardContentLambda's case 0 is its compiled form).
 */
@Composable
fun InboxMessageCard(message: InboxMessage, formatTime: (Long) -> String, onCopy: (String) -> Unit) {
    Row(Modifier.fillMaxWidth(), Arrangement.SpaceBetween) {
        Text(message.peerName, style = MaterialTheme.typography.labelMedium)
        Text(formatTime(message.receivedAtMillis), style = MaterialTheme.typography.labelSmall)
    }
    Text(message.sender, fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.titleMedium)
    // Group 1 of the pattern is the code, looked for only in a body the detector takes for an OTP.
    val otp = if (OtpDetector.looksLikeOtp(message.body)) OtpPatterns.otpPattern.find(message.body)?.groupValues?.get(1) else null
    if (otp != null) {
        Box(Modifier.fillMaxWidth().background(MaterialTheme.colorScheme.primaryContainer, OtpBoxShape).padding(16.dp)) {
            Row(Modifier.fillMaxWidth(), Arrangement.SpaceBetween, Alignment.CenterVertically) {
                Text(otp, Modifier.testTag("otp_code"), fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.headlineMedium)
                Button({ onCopy(otp) }, Modifier.testTag("otp_copy")) { Text(stringResource(R.string.otp_copy)) }
            }
        }
    }
    Text(message.body, style = MaterialTheme.typography.bodyMedium)
}
