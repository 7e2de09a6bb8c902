/*
 * Supplies the playStoreFlavor features, and every hook here has a fixed result. The editor and
 * source hooks render nothing, disclosureText is null for every kind, and destinations are named
 * by their enum name.
 */
package app.ui.screens

import androidx.compose.runtime.Composable
import dev.trei.priviria.domain.DestinationType
import dev.trei.priviria.domain.FlavorFeatures
import dev.trei.priviria.domain.SourceSettings
import dev.trei.priviria.ui.Disclosure
import dev.trei.priviria.ui.RuleDraft

// Flavor that adds no extra rule or source settings.
object RuleDraftSlots : FlavorConfig {
    /**
     * otpModeCardContent reads this policy through LocalFlavorConfig to decide which OTP choices
     * to offer.
     */
    override val defaultPolicy: FlavorFeatures = FlavorFeatures.playStoreFlavor

    @Composable
    override fun RenderRuleEditor(draft: RuleDraft, onDraft: (RuleDraft) -> Unit) = Unit

    @Composable
    override fun RenderSourceSettings(settings: SourceSettings, settingsWriter: (SourceSettings) -> Unit) = Unit

    @Composable
    override fun emptyLabel(): String = ""

    @Composable
    override fun disclosureText(kind: Disclosure): String? = null

    /**
     * Uses the raw enum constant name as the label.
     */
    @Composable
    override fun destinationName(type: DestinationType): String = type.name
}
