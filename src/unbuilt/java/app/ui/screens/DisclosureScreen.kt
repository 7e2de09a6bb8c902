/*
 * Supplies a FlavorConfig whose default features are the direct flavor. Disclosure, label and
 * title texts come from numbered resource lookups through m0_2.y. The rule-draft and
 * source-settings forms delegate to showDraftField and showSourceSettings, passing those texts in.
 */
package app.ui.screens

import androidx.compose.runtime.Composable
import app.resources.strings.AppStrings
import com.google.android.gms.internal.play_billing.m0_2
import dev.trei.priviria.domain.DestinationType
import dev.trei.priviria.domain.FlavorFeatures
import dev.trei.priviria.domain.SourceSettings
import dev.trei.priviria.ui.Disclosure
import dev.trei.priviria.ui.RuleDraft

/**
 * Flavor configuration: disclosure texts, destination labels and the
 * rule draft and source settings forms.
 */
private object DisclosureScreen : FlavorConfig {

    override val defaultDisclosure: FlavorFeatures = FlavorFeatures.directFlavor

    @Composable
    override fun disclosureText(kind: Disclosure): String? = when (kind) {
        // Contacts and SMS-notification disclosures return null, so those kinds get no text from
        // this config.
        Disclosure.CONTACTS -> null
        Disclosure.SMS -> m0_2.y(2131755235)
        Disclosure.NOTIFICATIONS -> m0_2.y(2131755185)
        Disclosure.SMS_NOTIFICATIONS -> null
    }

    @Composable
    override fun destinationTypeLabel(type: DestinationType): String? =
        if (type == DestinationType.SMS) {
            m0_2.y(2131755087)
        } else {
            type.name
        }

    @Composable
    override fun RuleDraftFields(
        draft: RuleDraft,
        onDraft: AnalyticsSink,
    ) {
        // The field label and invalid text are looked up by number, while the add label comes from
        // AppStrings.
        showDraftField(
            draft,
            onDraft,
            m0_2.y(2131755217),
            m0_2.y(2131755216),
            AppStrings.draftAddLabel.resolve(),
        )
    }

    @Composable
    override fun settingsTitle(): String? = m0_2.y(2131755236)

    @Composable
    override fun SourceSettingsSection(
        settings: SourceSettings,
        onSettings: SettingsWriter?,
    ) {
        // A null onSettings is passed through unchanged as the sink.
        showSourceSettings(
            settings = settings,
            sink = onSettings,
            texts = CallSettingsText(
                contactsOn = m0_2.y(2131755236),
                contactsOff = m0_2.y(2131755055),
                missedOn = m0_2.y(2131755056),
                missedOff = m0_2.y(2131755054),
            ),
        )
    }
}
