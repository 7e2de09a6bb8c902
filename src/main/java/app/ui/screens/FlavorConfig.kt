package app.ui.screens

import dev.trei.priviria.domain.FlavorFeatures

/** The build's flavour, as its callers read it (LegalLinkAction: the legal pages' suffix). */
interface FlavorConfig {
    /** The flavour's features. */
    fun current(): FlavorFeatures
}

/** This build's flavour: the direct one, whose sources ScreenRows.supportedSources offers. */
object DirectFlavor : FlavorConfig {
    override fun current(): FlavorFeatures = FlavorFeatures.directFlavor
}
