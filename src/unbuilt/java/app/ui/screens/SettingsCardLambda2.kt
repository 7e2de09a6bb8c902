/*
 * Shows one or two rows depending on the repo flag. The first row's title switches between
 * enabledRowTitle and disabledRowTitle and calls pvalue; a second row that calls repoStatusEtc
 * appears only when repo is true. A non-zero markAsStateObject instead wraps a new instance built
 * with 0 inside a TitledSection.
 */
package app.ui.screens

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda
import app.resources.strings.AppStrings
import org.jetbrains.compose.resources.stringResource

// Variant 0 is the card body with one or two chevron rows; any other variant wraps that body
// in a titled section.
class SettingsCardLambda2(
    private val repo: Boolean,
    private val pvalue: () -> Unit,
    private val repoStatusEtc: () -> Unit,
    private val markAsStateObject: Int,
) : Function3<Any?, Composer, Int, Unit> {
    override fun invoke(scope: Any?, composer: Composer, changed: Int) {
        // markAsStateObject only picks the branch. The nested instance gets 0, so it renders the
        // rows instead of wrapping them again.
        if (markAsStateObject != 0) {
            if ((changed and 0x51) == 16 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                RuleComposables.TitledSection(
                    stringResource(AppStrings.cardSectionTitle, composer),
                    composableLambda(composer, 817753499, true, SettingsCardLambda2(repo, pvalue, repoStatusEtc, 0)),
                    composer,
                    48
                )
            }
        } else {
            if ((changed and 0x51) == 16 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val blueskyAvailable = repo
                RuleComposables.ChevronRow(
                    title = stringResource(
                        if (blueskyAvailable) AppStrings.enabledRowTitle else AppStrings.disabledRowTitle,
                        composer
                    ),
                    onClick = pvalue,
                    composer = composer,
                    changed = 0
                )
                // With repo false only the first row is drawn, so repoStatusEtc cannot be reached
                // from this card.
                if (blueskyAvailable) {
                    RuleComposables.ChevronRow(
                        title = stringResource(AppStrings.secondaryRowTitle, composer),
                        onClick = repoStatusEtc,
                        composer = composer,
                        changed = 0
                    )
                }
            }
        }
    }
}
