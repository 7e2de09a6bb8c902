package app.ui.forms

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource as androidString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import app.delivery.TokenInvalid
import app.delivery.TokenValid
import app.resources.strings.AppStrings
import app.ui.screens.DestinationFormState
import app.ui.screens.EmailSendCoroutine
import app.ui.screens.InputHandler
import app.ui.screens.LoadSettingsCoroutine
import app.ui.screens.PairDeviceCoroutine
import app.ui.screens.RemoveEntryCoroutine
import app.ui.screens.RetryCheckCoroutine
import app.ui.screens.RuleLoadCoroutine
import app.ui.screens.ValidateInputCoroutine
import app.ui.screens.ValidationPatterns
import app.ui.screens.busyLaunchAction
import app.ui.screens.errorText
import dev.trei.priviria.R
import dev.trei.priviria.domain.Destination
import dev.trei.priviria.domain.EmailValidator
import dev.trei.priviria.domain.PendingPair
import dev.trei.priviria.domain.SetupProblem
import dev.trei.priviria.domain.SetupProblemKind
import dev.trei.priviria.domain.SmtpSecurity
import dev.trei.priviria.domain.TelegramLink
import dev.trei.priviria.domain.TestResult
import dev.trei.priviria.domain.TestSent
import dev.trei.priviria.domain.TestFailed
import dev.trei.priviria.domain.TestRejected
import dev.trei.priviria.domain.WebhookPreset
import dev.trei.priviria.ui.RuleDraft
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.stringResource

// The setup forms of DestinationSetupContent, one per destination type. ChoiceRowLambda (the preset and security
// chips, the Send test label), ActionInvoker and PendingSubmitAction (the busy buttons), InputHandler's callers and
// DispatchingFunction0's kinds 3 to 8 are the compiled lambdas of these forms.

/** Webhook: its https URL, the payload preset and headers. */
@Composable
fun WebhookForm(form: DestinationFormState, existing: Destination.Webhook?, onSave: (Destination) -> Unit) {
    val id = remember { existing?.id ?: form.session.onDone() }
    var url by remember { mutableStateOf(existing?.url.orEmpty()) }
    var preset by remember { mutableStateOf(existing?.preset ?: WebhookPreset.GENERIC) }
    var headers by remember { mutableStateOf(existing?.headers.orEmpty().entries.joinToString("\n") { "${it.key}: ${it.value}" }) }
    Title(AppStrings.destinationWebhook)
    Field(url, { url = it.trim() }, AppStrings.webhookUrl, "webhook_url", KeyboardType.Uri)
    Row(Modifier.fillMaxWidth(), Arrangement.spacedBy(8.dp)) {
        for ((option, label) in listOf(WebhookPreset.GENERIC to AppStrings.genericPresetLabel, WebhookPreset.SLACK to AppStrings.slackPresetLabel, WebhookPreset.DISCORD to AppStrings.discordPresetLabel)) {
            FilterChip(preset == option, { preset = option }, { Text(stringResource(label.value)) }, Modifier.weight(1f).testTag("preset_${option.name}"))
        }
    }
    Field(headers, { headers = it }, AppStrings.webhookHeaders, "webhook_headers", singleLine = false)
    val parsed = headers.lines().filter { ':' in it }.associate { it.substringBefore(':').trim() to it.substringAfter(':').trim() }
    TestAndSave(form, Destination.Webhook(id, url, parsed, preset).takeIf { it.isReady }, onSave)
}

/** The user's own Telegram bot: its token (checked with getMe) and the chat that wrote to it (getUpdates). */
@Composable
fun TelegramOwnBotForm(form: DestinationFormState, existing: Destination.TelegramOwnBot?, onSave: (Destination) -> Unit) {
    val id = remember { existing?.id ?: form.session.onDone() }
    val scope = rememberCoroutineScope()
    val busy = remember { mutableStateOf(false) }
    var token by remember { mutableStateOf(existing?.token.orEmpty()) }
    var chatId by remember { mutableStateOf(existing?.chatId.orEmpty()) }
    var bot by remember { mutableStateOf<String?>(null) }
    var problem by remember { mutableStateOf<SetupProblem?>(null) }
    Title(AppStrings.destinationTelegramOwnBot)
    Text(stringResource(AppStrings.ownBotHelp))
    Field(token, { token = it.trim(); bot = null }, AppStrings.ownBotToken, "own_bot_token", password = true)
    Row(Modifier.fillMaxWidth(), Arrangement.spacedBy(8.dp)) {
        OutlinedButton(busyLaunchAction(scope, busy) {
            val check = form.session.setup.checkBot(token)
            bot = (check as? TokenValid)?.username
            problem = if (bot != null) null else SetupProblem(if (check == TokenInvalid) SetupProblemKind.INVALID_TOKEN else SetupProblemKind.NETWORK, null)
            busy.value = false
        }, Modifier.weight(1f).testTag("own_bot_check"), token.isNotEmpty() && !busy.value) { Text(stringResource(AppStrings.ownBotCheck)) }
        OutlinedButton(busyLaunchAction(scope, busy) {
            form.session.setup.findChat(token).fold(
                { chat -> if (chat == null) problem = SetupProblem(SetupProblemKind.NO_CHAT_YET, null) else { chatId = chat.id; problem = null } },
                { problem = SetupProblem(SetupProblemKind.NETWORK, null) },
            )
            busy.value = false
        }, Modifier.weight(1f).testTag("own_bot_find_chat"), token.isNotEmpty() && !busy.value) { Text(stringResource(AppStrings.ownBotFindChat)) }
    }
    bot?.let { Text(stringResource(AppStrings.ownBotConnected, it), Modifier.testTag("own_bot_connected")) }
    Field(chatId, { chatId = it.trim() }, AppStrings.ownBotChatId, "own_bot_chat_id")
    Problem(problem)
    TestAndSave(form, Destination.TelegramOwnBot(id, token, chatId).takeIf { it.isReady }, onSave)
}

/** The Telegram relay: a link code from the server, the relay bot opened with it, polled until the chat is linked. */
@Composable
fun DestinationTypeThreeForm(form: DestinationFormState, onSave: (Destination) -> Unit) {
    val scope = rememberCoroutineScope()
    val link = remember { mutableStateOf<TelegramLink?>(null) }
    val problem = remember { mutableStateOf<SetupProblem?>(null) }
    var linked by remember { mutableStateOf<Destination.TelegramTrei?>(null) }
    Title(AppStrings.destinationTelegramTrei)
    Text(stringResource(AppStrings.treiTelegramHelp))
    Button({ scope.launch { RuleLoadCoroutine(form.session, link, problem) } }, Modifier.fillMaxWidth().testTag("trei_telegram_open"), link.value == null && linked == null) {
        Text(stringResource(AppStrings.treiTelegramOpen))
    }
    link.value?.let { code ->
        Text(stringResource(AppStrings.treiTelegramWaiting), Modifier.testTag("trei_telegram_waiting"))
        LaunchedEffect(code) { RetryCheckCoroutine(form.session, code, { linked = it as Destination.TelegramTrei; link.value = null }, problem, link) }
    }
    linked?.let { Text(stringResource(AppStrings.ownBotConnected, it.chatTitle), Modifier.testTag("trei_telegram_linked")) }
    Problem(problem.value)
    TestAndSave(form, linked, onSave)
}

/** E-mail over the user's SMTP server: the Gmail preset or host, port and security, the login and the recipients. */
@Composable
fun EmailSmtpForm(form: DestinationFormState, existing: Destination.EmailSmtp?, onSave: (Destination) -> Unit) {
    val config = remember { mutableStateOf(existing ?: Destination.EmailSmtp(form.session.onDone(), "", 465, SmtpSecurity.SSL_TLS, "", "", emptyList())) }
    var port by remember { mutableStateOf(config.value.port.toString()) }
    var to by remember { mutableStateOf(config.value.to.joinToString(", ")) }
    Title(AppStrings.destinationEmailSmtp)
    OutlinedButton({ config.value = config.value.copy(host = "smtp.gmail.com", port = 465, security = SmtpSecurity.SSL_TLS); port = "465" }, Modifier.fillMaxWidth().testTag("smtp_gmail")) {
        Text(stringResource(AppStrings.smtpUseGmail))
    }
    Text(stringResource(AppStrings.smtpGmailHint), style = MaterialTheme.typography.bodySmall)
    Field(config.value.host, { config.value = config.value.copy(host = it.trim()) }, AppStrings.smtpHost, "smtp_host", KeyboardType.Uri)
    Field(port, { port = it.filter(Char::isDigit).take(5); config.value = config.value.copy(port = port.toIntOrNull() ?: 0) }, AppStrings.smtpPort, "smtp_port", KeyboardType.Number)
    Row(Modifier.fillMaxWidth(), Arrangement.spacedBy(8.dp)) {
        for ((option, label) in listOf(SmtpSecurity.SSL_TLS to AppStrings.sslTlsLabel, SmtpSecurity.STARTTLS to AppStrings.startTlsLabel)) {
            FilterChip(config.value.security == option, { config.value = config.value.copy(security = option) }, { Text(stringResource(label.value)) }, Modifier.weight(1f).testTag("security_${option.name}"))
        }
    }
    Field(config.value.username, { config.value = config.value.copy(username = it.trim()) }, AppStrings.smtpUsername, "smtp_username", KeyboardType.Email)
    Field(config.value.password, { config.value = config.value.copy(password = it) }, AppStrings.smtpPassword, "smtp_password", password = true)
    Field(to, { to = it }, AppStrings.smtpTo, "smtp_to", KeyboardType.Email)
    val destination = config.value.copy(to = to.split(',').map(String::trim).filter(String::isNotEmpty))
    TestAndSave(form, destination.takeIf { it.isReady }, onSave)
}

/** The e-mail relay: the address, a code the server mails to it, and that code entered here. */
@Suppress("UNCHECKED_CAST")
@Composable
fun DestinationTypeFiveForm(form: DestinationFormState, onSave: (Destination) -> Unit) {
    val scope = rememberCoroutineScope()
    val busy = remember { mutableStateOf(false) }
    val email = remember { mutableStateOf<Any?>("") }
    val codeSent = remember { mutableStateOf<Any?>(false) }
    val code = remember { mutableStateOf("") }
    val problem = remember { mutableStateOf<SetupProblem?>(null) }
    var verified by remember { mutableStateOf<Destination?>(null) }
    Title(AppStrings.destinationEmailTrei)
    Text(stringResource(AppStrings.treiEmailHelp))
    Field(email.value as String, InputHandler(email, codeSent, 2), AppStrings.treiEmailAddress, "trei_email_address", KeyboardType.Email)
    Button(
        busyLaunchAction(scope, busy) { ValidateInputCoroutine(form.session, email as MutableState<String>, codeSent as MutableState<Boolean>, problem, busy).run() },
        Modifier.fillMaxWidth().testTag("trei_email_send"),
        EmailValidator.isValidEmail(email.value as String) && !busy.value && verified == null,
    ) { Text(stringResource(AppStrings.treiEmailSend)) }
    if (codeSent.value == true && verified == null) {
        Text(stringResource(AppStrings.treiEmailCodeSent))
        Field(code.value, { code.value = it.filter(Char::isDigit).take(8) }, AppStrings.treiEmailCode, "trei_email_code", KeyboardType.Number)
        Button(
            busyLaunchAction(scope, busy) { EmailSendCoroutine(form.session, { verified = it; problem.value = null }, email as MutableState<String>, code, problem, busy)() },
            Modifier.fillMaxWidth().testTag("trei_email_verify"),
            code.value.isNotEmpty() && !busy.value,
        ) { Text(stringResource(AppStrings.treiEmailCode)) }
    }
    verified?.let { Text(it.address(), Modifier.testTag("trei_email_verified"), fontWeight = FontWeight.SemiBold) }
    Problem(problem.value)
    TestAndSave(form, verified, onSave)
}

/** A paired phone, sending side: the receiving phone's code, typed or scanned from its QR, claimed, its safety number compared. */
@Suppress("UNCHECKED_CAST")
@Composable
fun DestinationTypeSixForm(form: DestinationFormState, onSave: (Destination) -> Unit) {
    val container = form.deps.viewModel
    val scope = rememberCoroutineScope()
    val busy = remember { mutableStateOf(false) }
    val code = remember { mutableStateOf<Any?>("") }
    val fingerprint = remember { mutableStateOf<Any?>(null) }
    val problem = remember { mutableStateOf<SetupProblem?>(null) }
    val pending = remember { mutableStateOf<PendingPair?>(null) }
    var paired by remember { mutableStateOf<Destination?>(null) }
    Title(AppStrings.destinationPairedDevice)
    Text(stringResource(AppStrings.pairSenderHelp))
    Field(code.value as String, InputHandler(code, fingerprint, 0), AppStrings.pairCode, "pair_code")
    OutlinedButton({ form.deps.startQrScan(InputHandler(code, fingerprint, 1)) }, Modifier.fillMaxWidth().testTag("pair_scan"), pending.value == null && paired == null) {
        Text(stringResource(AppStrings.pairScan))
    }
    Text(stringResource(AppStrings.cameraScanNote), style = MaterialTheme.typography.bodySmall)
    Button(
        busyLaunchAction(scope, busy) { LoadSettingsCoroutine(container, code as MutableState<String>, fingerprint as MutableState<String>, problem, pending, busy)(this) },
        Modifier.fillMaxWidth().testTag("pair_connect"),
        ValidationPatterns.codePattern.matches(code.value as String) && !busy.value && pending.value == null && paired == null,
    ) { Text(stringResource(AppStrings.pairConnect)) }
    pending.value?.let { pair ->
        Card(Modifier.fillMaxWidth()) {
            Column(Modifier.padding(16.dp), Arrangement.spacedBy(10.dp)) {
                Text(stringResource(AppStrings.pairTitle.value), fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.titleMedium)
                Text(pair.peerName)
                Text(pair.safetyNumber, Modifier.testTag("pair_safety_number"), fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.headlineSmall)
                Text(stringResource(AppStrings.pairHint.value))
                Button(
                    busyLaunchAction(scope, busy) { PairDeviceCoroutine(container, pair, { paired = it }, problem, pending as MutableState<RuleDraft?>, busy)(this) },
                    Modifier.fillMaxWidth().testTag("pair_numbers_match"),
                    !busy.value,
                ) { Text(stringResource(AppStrings.pairNumbersMatch)) }
                // The numbers differ, or the user cancels: the claim is dropped on the server.
                OutlinedButton({ pending.value = null; scope.launch { RemoveEntryCoroutine(container, pair)(this) } }, Modifier.fillMaxWidth().testTag("pair_numbers_differ"), !busy.value) {
                    Text(stringResource(AppStrings.pairNumbersDiffer))
                }
            }
        }
    }
    paired?.let { Text(it.address(), Modifier.testTag("pair_added"), fontWeight = FontWeight.SemiBold) }
    Problem(problem.value)
    TestAndSave(form, paired, onSave)
}

@Composable
private fun Title(title: StringResource) = Text(stringResource(title), style = MaterialTheme.typography.headlineSmall)

@Composable
private fun Field(
    value: String,
    onChange: (String) -> Unit,
    label: StringResource,
    tag: String,
    keyboard: KeyboardType = KeyboardType.Text,
    password: Boolean = false,
    singleLine: Boolean = true,
) = OutlinedTextField(
    value, onChange, Modifier.fillMaxWidth().testTag(tag),
    label = { Text(stringResource(label)) },
    visualTransformation = if (password) PasswordVisualTransformation() else VisualTransformation.None,
    keyboardOptions = KeyboardOptions(keyboardType = if (password) KeyboardType.Password else keyboard),
    singleLine = singleLine,
)

@Composable
private fun Problem(problem: SetupProblem?) {
    if (problem != null) Text(stringResource(AppStrings.problem(problem.kind)), Modifier.testTag("setup_problem"), MaterialTheme.colorScheme.error)
}

/** Send test (a sample through the destination's sender, AppDependencies.testDestination) and Save, once [destination] is complete. */
@Composable
private fun TestAndSave(form: DestinationFormState, destination: Destination?, onSave: (Destination) -> Unit) {
    val scope = rememberCoroutineScope()
    val sending = remember { mutableStateOf(false) }
    var result by remember(destination) { mutableStateOf<TestResult?>(null) }
    val sender = androidString(R.string.app_name)
    val body = stringResource(AppStrings.testBody)
    Row(Modifier.fillMaxWidth(), Arrangement.spacedBy(12.dp)) {
        OutlinedButton(
            busyLaunchAction(scope, sending) { result = form.deps.testDestination(destination!!, sender, body, "test"); sending.value = false },
            Modifier.weight(1f).testTag("send_test"),
            destination != null && !sending.value,
        ) { Text(stringResource(if (sending.value) AppStrings.activeButtonLabel.value else AppStrings.idleButtonLabel.value)) }
        Button({ onSave(destination!!) }, Modifier.weight(1f).testTag("destination_save"), destination != null) { Text(stringResource(AppStrings.savePin)) }
    }
    when (val outcome = result) {
        TestSent -> Text(stringResource(AppStrings.testSent), Modifier.testTag("test_result"))
        is TestFailed -> Text(stringResource(errorText(outcome.reason)), Modifier.testTag("test_result"), MaterialTheme.colorScheme.error)
        is TestRejected -> Text(stringResource(errorText(outcome.reason)), Modifier.testTag("test_result"), MaterialTheme.colorScheme.error)
        null -> Unit
    }
}
