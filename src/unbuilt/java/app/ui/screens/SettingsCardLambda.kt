/*
 * Emits a section of legal links. The fallback branch builds a section titled with
 * linksSectionTitle around a new instance of this class with caseIndex 0. That instance emits the
 * primary and secondary links and, when showExtra is set, a third link. All callbacks and the flag
 * pass through unchanged, so the nested instance receives the same objects.
 */
package app.ui.screens

import app.resources.strings.AppStrings
import app.resources.legal.LegalStrings
import app.ui.actions.LegalLinkAction

class SettingsCardLambda(
    onPrimary: LegalLinkAction,
    onSecondary: LegalLinkAction,
    val showExtra: Boolean,
    val onExtra: () -> Unit,
    val caseIndex: Int
) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Stored under the wider () -> Unit type. The fallback branch casts them back to
     * LegalLinkAction, which succeeds because the constructor accepts only that type.
     */
    val onPrimary: () -> Unit = onPrimary
    val onSecondary: () -> Unit = onSecondary

    override fun invoke(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        when (caseIndex) {
            0 -> {
                scope as x.t_2
                val currentComposer = composerArg as J.p_2
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x51) == 16 && currentComposer.C()) {
                    currentComposer.Q()
                } else {
                    LegalLink(
                        label = N1.u_2.N(LegalStrings.primaryLinkLabel(), currentComposer),
                        onClick = onPrimary,
                        composer = currentComposer,
                        changed = 0
                    )
                    LegalLink(
                        label = N1.u_2.N(LegalStrings.secondaryLinkLabel(), currentComposer),
                        onClick = onSecondary,
                        composer = currentComposer,
                        changed = 0
                    )
                    // The third link appears only when showExtra is true, and clicking it runs
                    // onExtra.
                    if (showExtra) {
                        LegalLink(
                            label = N1.u_2.N(AppStrings.extraLinkLabel.value as C7.v_2, currentComposer),
                            onClick = onExtra,
                            composer = currentComposer,
                            changed = 0
                        )
                    }
                }
            }

            else -> {
                scope as y.c_2
                val composer = composerArg as J.p_2
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x51) == 16 && composer.C()) {
                    composer.Q()
                } else {
                    // R.f_2.b receives the composer, -473285320 and the nested caseIndex 0
                    // instance, and its result becomes the section content; changed is fixed at
                    // 48.
                    SettingsSection(
                        title = N1.u_2.N(AppStrings.linksSectionTitle.value as C7.v_2, composer),
                        composer = composer,
                        changed = 48,
                        content = R.f_2.b(
                            composer,
                            -473285320,
                            SettingsCardLambda(
                                onPrimary = onPrimary as LegalLinkAction,
                                onSecondary = onSecondary as LegalLinkAction,
                                showExtra = showExtra,
                                onExtra = onExtra,
                                caseIndex = 0
                            )
                        )
                    )
                }
            }
        }
        return Unit
    }
}
