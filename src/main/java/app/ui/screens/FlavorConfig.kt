package app.ui.screens

import dev.trei.priviria.domain.FlavorFeatures
import dev.trei.priviria.domain.SourceType

/** The build's flavour, as its callers read it (LegalLinkAction: the legal pages' suffix). */
interface FlavorConfig {
    /** The flavour's features. */
    fun current(): FlavorFeatures

    /** The sources a rule may use in this flavour. */
    fun sourceOptions(): Set<SourceType> = current().sources
}

/** This build's flavour: the direct one, whose sources ScreenRows.supportedSources offers. */
object DirectFlavor : FlavorConfig {
    override fun current(): FlavorFeatures = FlavorFeatures.directFlavor
}
