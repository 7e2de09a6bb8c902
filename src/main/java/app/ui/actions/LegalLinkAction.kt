/*
 * A no-argument click callback that opens a legal page in a custom tab. The index picks the base
 * URL, and the current flavor's legalPageSuffix is added to its end.
 */
package app.ui.actions

import app.ui.screens.FlavorConfig

internal class LegalLinkAction(
    private val deps: AppDependencies,
    private val flavorUi: FlavorConfig,
    private val index: Int,
) : () -> Unit {
    override fun invoke() {
        // Indices 0, 2 and 4 open the privacy page. Indices 1 and 3, and every other value
        // (negatives, 5 and above), open the terms page.
        when (index) {
            0 ->
                deps.openCustomTab(
                    "https://app.example/privacy" +
                        flavorUi.current().legalPageSuffix,
                )

            1 ->
                deps.openCustomTab(
                    "https://app.example/terms" +
                        flavorUi.current().legalPageSuffix,
                )

            2 ->
                deps.openCustomTab(
                    "https://app.example/privacy" +
                        flavorUi.current().legalPageSuffix,
                )

            3 ->
                deps.openCustomTab(
                    "https://app.example/terms" +
                        flavorUi.current().legalPageSuffix,
                )

            4 ->
                deps.openCustomTab(
                    "https://app.example/privacy" +
                        flavorUi.current().legalPageSuffix,
                )

            else ->
                deps.openCustomTab(
                    "https://app.example/terms" +
                        flavorUi.current().legalPageSuffix,
                )
        }
    }
}
