package app.ui.screens

import androidx.compose.foundation.layout.FillElement
import app.resources.strings.AppStrings
import app.ui.actions.ScreenNavAction
import app.ui.actions.SettingsWriter

/**
 * kind 0: card content with the pause switch and its two buttons. Other kinds: list item hosting kind 0.
 */
class PauseReceiveLambda(
    enabled: Boolean,
    onChange: SettingsWriter,
    onPauseClick: ScreenNavAction,
    onOpenClick: Function0<*>,
    kind: Int,
) : B5.e {
    /**
     * Selects the branch in invoke; the hosting branch builds its inner lambda with kind 0 and the
     * same other values.
     */
    val kind: Int = kind
    val enabled: Boolean = enabled
    val onChange: B5.b_2 = onChange
    val onPauseClick: Function0<*> = onPauseClick
    val onOpenClick: Function0<*> = onOpenClick

    override fun invoke(receiver: Any?, composerArg: Any?, changedArg: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = composerArg as J.p_2
                val changed = (changedArg as Number).toInt()
                // Skip when the inputs are unchanged.
                if ((changed and 0x51) == 16 && composer.C()) {
                    composer.Q()
                } else {
                    val title = N1.u_2.N(AppStrings.pauseAllTitle.value as C7.v_2, composer)
                    val subtitle = N1.u_2.N(AppStrings.pauseAllSubtitle.value as C7.v_2, composer)
                    // The "pause_all" tag and the literal 3072 are passed through unchanged; a
                    // different literal would change how SwitchRow treats its parameters.
                    ScreenComponents.SwitchRow(title, enabled, onChange, "pause_all", subtitle, composer, 3072, 0)
                    val fillWidth: FillElement = androidx.compose.foundation.layout.c_2.a
                    val pauseContent: R.a_2 = ComposableConstants.pauseButtonContent
                    H.F_2.d(onPauseClick, fillWidth, false, null, null, null, null, null, null, pauseContent, composer, 805306416, 508)
                    // Only the open button carries the "open_receive" tag; the pause button gets
                    // the plain fill-width modifier.
                    val openModifier: V.l_2 = androidx.compose.ui.platform.H_2.v(fillWidth, "open_receive")
                    val openContent: R.a_2 = ComposableConstants.openReceiveButtonContent
                    H.F_2.d(onOpenClick, openModifier, false, null, null, null, null, null, null, openContent, composer, 805306416, 508)
                }
                return n5.u_2.a
            }
            else -> {
                val composer = composerArg as J.p_2
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x51) == 16 && composer.C()) {
                    composer.Q()
                } else {
                    // The casts back to SettingsWriter and ScreenNavAction cannot fail, because
                    // the constructor only accepts those types.
                    val settingsWriter = onChange as SettingsWriter
                    val pauseAction = onPauseClick as ScreenNavAction
                    ScreenComponents.ActionsSection(
                        null,
                        R.f_2.b(composer, -1964932145, PauseReceiveLambda(enabled, settingsWriter, pauseAction, onOpenClick, 0)),
                        composer,
                        48,
                        1,
                    )
                }
                return n5.u_2.a
            }
        }
    }
}
