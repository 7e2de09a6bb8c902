@file:OptIn(InternalResourceApi::class)

package app.resources.strings

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * The app's Compose string resources: one shared lazy per key, built by the index-switch factories
 * beside this file (StringResourceFactory2 ... StringResourceSupplier2), whose records sit in
 * composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr.
 * Members read with `.value` are the lazies; the others are the resource itself.
 */
object AppStrings {
    // Read through .value
    val activeButtonLabel = string(StringResourceFactory3(10))
    val addCardDescription = string(StringResourceProvider2(23))
    val addCardTitle = string(StringResourceProvider3(28))
    val alertsTitle = string(StringResourceFactory2(17))
    val appsTitle = string(StringResourceFactory2(18))
    val batteryAlertLabel = string(StringResourceSupplier(6))
    val batteryHintBody = string(StringResourceProvider(0))
    val batteryHintTitle = string(StringResourceProvider2(7))
    val bootAlertLabel = string(StringResourceProvider3(24))
    val discordPresetLabel = added("webhook_preset_discord", 25993, 42)
    val emptyValue = string(StringResourceProvider(15))
    val extraLinkLabel = string(StringResourceProvider3(12))
    val freePlanBannerMessage = string(StringResourceSupplier(29))
    val genericPresetLabel = added("webhook_preset_generic", 26036, 42)
    val goPremium = string(StringResourceProvider4(0))
    val idleButtonLabel = added("send_test", 25786, 29)
    val inboxEmpty = string(StringResourceProvider4(11))
    val inboxTitle = string(StringResourceSupplier(11))
    val itemHeader = string(StringResourceProvider4(3))
    val noApps = string(StringResourceProvider4(28))
    val noDestinationTypes = string(StringResourceProvider2(13))
    val noticeText = string(StringResourceSupplier(17))
    val notifyResults = string(StringResourceFactory3(12))
    val notifyResultsHint = string(StringResourceFactory3(23))
    val otpAllow = string(StringResourceProvider3(7))
    val otpBlock = string(StringResourceProvider3(18))
    val otpModeNote = added("otp_mode_note", 25684, 101)
    val otpOnly = string(StringResourceProvider3(29))
    val pairHint = string(StringResourceProvider4(25))
    val pairTitle = string(StringResourceProvider4(26))
    val pauseAllSubtitle = string(StringResourceSupplier2(2))
    val pauseAllTitle = string(StringResourceSupplier2(1))
    val quotaBannerMessage = string(StringResourceProvider(17))
    val receiveCodeCaption = string(StringResourceProvider2(6))
    val restoreError = string(StringResourceSupplier2(19))
    val restoreNothing = string(StringResourceSupplier2(8))
    val restorePurchases = string(StringResourceSupplier2(18))
    val restoreSuccess = string(StringResourceSupplier2(20))
    val ruleEdit = string(StringResourceProvider3(25))
    val ruleEnabled = string(StringResourceProvider2(16))
    val ruleInactiveWarning = string(StringResourceProvider(21))
    val ruleTest get() = idleButtonLabel
    val sectionTitle = string(StringResourceFactory2(25))
    val slackPresetLabel = added("webhook_preset_slack", 26079, 36)
    val smsAppNotificationsHint = added("sms_app_notifications_hint", 25816, 110)
    val smsAppNotificationsLabel = added("sms_app_notifications", 25927, 65)
    val sslTlsLabel = string(StringResourceFactory2(12))
    val startTlsLabel = string(StringResourceFactory2(13))
    val stoppedAlertLabel = string(StringResourceSupplier(19))
    val valuePrefix = string(StringResourceFactory3(9))

    // Read as the resource itself
    val cancel by added("cancel", 25358, 22)
    val cancelledStatus by added("export_cancelled", 25381, 36)
    val cardSectionTitle by added("app_lock_title", 25323, 34)
    val disabledRowTitle by string(StringResourceProvider2(2))
    val draftAddLabel by string(StringResourceFactory3(16))
    val enabledRowTitle by string(StringResourceProvider4(1))
    val exportActionLabel by string(StringResourceSupplier(16))
    val exportSecretsLabel by string(StringResourceSupplier(15))
    val exportedStatus by string(StringResourceSupplier(13))
    val failedStatus by string(StringResourceSupplier(14))
    val importActionLabel by string(StringResourceProvider4(10))
    val importedStatus by string(StringResourceProvider4(8))
    val listHeaderSubtitle by string(StringResourceSupplier2(5))
    val listHeaderTitle by string(StringResourceSupplier2(23))
    val lockedTitle by added("locked_title", 7213, 52)
    val notificationAccessGranted by added("notification_access_granted", 25418, 71)
    val notificationAccessMissing by added("notification_access_missing", 25490, 131)
    val notificationAccessTitle by added("notification_access_title", 25622, 61)
    val paywallCancelled by string(StringResourceSupplier2(6))
    val paywallPending by string(StringResourceSupplier2(9))
    val paywallRestored get() = restoreSuccess.value
    val paywallUnavailable by string(StringResourceSupplier2(24))
    val pinConfirmLabel by string(StringResourceSupplier2(26))
    val pinLabel by string(StringResourceSupplier2(28))
    val pinWrong by added("pin_wrong", 12846, 45)
    val planButtonEmpty by string(StringResourceSupplier2(7))
    val planMonthly by added("plan_monthly", 12892, 32)
    val planPriceMonthly by added("plan_price_monthly", 12925, 42)
    val planPriceYearly by added("plan_price_yearly", 12968, 41)
    val planSubscribe by added("plan_subscribe", 13059, 34)
    val planYearly by added("plan_yearly", 13141, 27)
    val ruleNumberTitle by string(StringResourceProvider2(17))
    val savePin by string(StringResourceProvider2(28))
    val secondaryActionLabel by string(StringResourceProvider2(24))
    val secondaryRowTitle by string(StringResourceProvider4(13))
    val sourceAccessHint by string(StringResourceFactory2(24))
    val sourceAlert get() = alertsTitle.value
    val sourceLocked by string(StringResourceFactory2(22))
    val sourceNotification get() = appsTitle.value
    val sourceSms by string(StringResourceFactory2(23))
    val templatePlaceholdersHint by string(StringResourceFactory3(4))
    val upgradeLabel get() = goPremium.value

    // Read as the resource itself, under the key's own name
    val acceptContinue by string(StringResourceFactory2(20))
    val active by added("active", 58, 22)
    val appearance by string(StringResourceProvider4(16))
    val back by added("back", 728, 20)
    val clearLog by string(StringResourceFactory3(28))
    val destinationEmailSmtp by string(StringResourceProvider3(11))
    val destinationEmailTrei by string(StringResourceProvider3(13))
    val destinationPairedDevice by string(StringResourceProvider3(15))
    val destinationTelegramOwnBot by string(StringResourceProvider3(17))
    val destinationTelegramTrei by string(StringResourceProvider3(19))
    val destinationWebhook by string(StringResourceProvider3(21))
    val emptyRuleCta by string(StringResourceProvider3(27))
    val featureRequest by string(StringResourceSupplier(18))
    val filterAll by string(StringResourceSupplier(25))
    val helpSupport by string(StringResourceProvider4(4))
    val historyEmpty by string(StringResourceProvider4(5))
    val historySearch by string(StringResourceProvider4(6))
    val historyTitle by string(StringResourceProvider4(7))
    val navHistory by string(StringResourceProvider(10))
    val onboardingBody by added("onboarding_body", 8885, 171)
    val onboardingTitle by added("onboarding_title", 9057, 52)
    val paused by string(StringResourceSupplier2(4))
    val privacy by added("privacy", 13466, 27)
    val problemNoActiveDays by string(StringResourceProvider(3))
    val problemNoDestination by string(StringResourceProvider(5))
    val problemNoSources by string(StringResourceProvider(6))
    val problemOtpNotAcknowledged by string(StringResourceProvider(8))
    val receiveTitle by string(StringResourceProvider2(5))
    val receiveHelp by string(StringResourceProvider2(1))
    val receivePaired by string(StringResourceProvider2(3))
    val receiveStart by string(StringResourceProvider2(4))
    val remove by string(StringResourceProvider2(11))
    val pairNumbersMatch by string(StringResourceProvider4(21))
    val pairedPhones by string(StringResourceSupplier2(0))
    val retry by string(StringResourceProvider2(14))
    val ruleNeedsPremium by string(StringResourceProvider2(20))
    val ruleOff by string(StringResourceProvider2(21))
    val rulesTitle by string(StringResourceProvider2(25))
    val smsOffAllow by string(StringResourceFactory2(3))
    val statusFailed by string(StringResourceFactory2(26))
    val statusPending by string(StringResourceFactory2(27))
    val statusSent by string(StringResourceFactory2(28))
    val statusSkipped by string(StringResourceFactory2(29))
    val support by string(StringResourceFactory3(2))
    val terms by string(StringResourceFactory3(6))
    val termsOfService by string(StringResourceFactory3(7))
    val themeDark by string(StringResourceFactory3(13))
    val themeLight by string(StringResourceFactory3(14))
    val themeSystem by string(StringResourceFactory3(17))
}

private const val STRINGS_FILE =
    "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr"

/** The factories are raw Function0s; every case of the ones used here builds a StringResource. */
@Suppress("UNCHECKED_CAST")
private fun string(factory: Function0<*>): Lazy<StringResource> = lazy(factory as () -> StringResource)

/** A key that no factory case names: its record is one of those after the factories' last one. */
private fun added(key: String, offset: Long, size: Long): Lazy<StringResource> =
    lazy { StringResource("string:$key", key, setOf(ResourceItem(emptySet(), STRINGS_FILE, offset, size))) }
