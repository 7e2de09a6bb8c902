package app.ui.screens

import androidx.compose.runtime.staticCompositionLocalOf
import dev.trei.priviria.domain.FlavorFeatures
import dev.trei.priviria.domain.SourceType

/**
 * The build's flavour, as its callers read it (LegalLinkAction: the legal pages' suffix; the rule
 * editor and its save path: the sources and OTP modes it offers). Named FlavorUi elsewhere.
 */
interface FlavorConfig : AppFlavor {
    /** The flavour's features. */
    fun current(): FlavorFeatures

    fun features(): FlavorFeatures = current()

    /** The sources a rule may use in this flavour. */
    fun sourceOptions(): Set<SourceType> = current().sources

    /** The same features, as the sources screen reads them. */
    override fun config(): FlavorFeatures = current()
}

/** This build's flavour: the direct one, whose sources ScreenRows.supportedSources offers. */
object DirectFlavor : FlavorConfig {
    override fun current(): FlavorFeatures = FlavorFeatures.directFlavor
}

/** The flavour the screens read. */
val LocalFlavorConfig = staticCompositionLocalOf<FlavorConfig> { DirectFlavor }
