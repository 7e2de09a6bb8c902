/*
 * Draws rows of selectable chips or a button label, switching on kind. Kind 0 offers the two SMTP
 * security choices, and every kind other than 0 and 1 offers the three webhook presets. Both chip
 * branches read selected, compare each option with the current value, and give every chip a click
 * handler built from DispatchingFunction0 with the option and selected. Kind 1 reads selected as a
 * Boolean and shows one of two label strings. Every branch returns n5.u_2.a.
 */
package app.ui.screens

import app.resources.strings.AppStrings
import app.ads.DispatchingFunction0
import dev.trei.priviria.domain.Destination
import dev.trei.priviria.domain.SmtpSecurity
import dev.trei.priviria.domain.WebhookPreset

/**
 * kind 0: SMTP security choices. kind 1: button label. Other kinds: webhook preset choices.
 */
class ChoiceRowLambda(
    val selected: J.Z_2,
    val kind: Int,
) : B5.e {

    override fun invoke(receiver: Any?, composerArg: Any?, changedArg: Any?): Any? {
        when (kind) {
            0 -> {
                val rowScope = receiver as x.P_2
                val composer = composerArg as J.p_2
                var changed = (changedArg as Number).toInt()
                // When changed and 0xe is 0, a bit is added from the result of
                // composer.g(rowScope): 4 if it returns true, else 2. For example, changed = 0
                // becomes 4 or 2.
                if ((changed and 0xe) == 0) {
                    changed = changed or (if (composer.g(rowScope)) 4 else 2)
                }
                // The body is skipped only when the masked value is 18. For changed = 18, 18 and
                // 0x5b gives 18, so when composer.C() is true composer.Q() is called instead of
                // drawing the chips.
                if ((changed and 0x5b) == 18 && composer.C()) {
                    composer.Q()
                } else {
                    val choices = arrayOf(
                        n5.g_2(SmtpSecurity.SSL_TLS, AppStrings.sslTlsLabel.value as C7.v_2),
                        n5.g_2(SmtpSecurity.STARTTLS, AppStrings.startTlsLabel.value as C7.v_2),
                    )
                    // Options are drawn in array order, SSL_TLS before STARTTLS, and each chip
                    // gets the modifier x.P_2.a(rowScope, 1.0f).
                    for (choice in o5.n_2.B0(choices) as List<n5.g_2>) {
                        val security = choice.p as SmtpSecurity
                        val label = N1.u_2.N(choice.q as C7.v_2, composer)
                        val state: J.V0_2 = selected
                        // selected must hold a Destination.EmailSmtp here, or the cast throws. A
                        // chip is marked selected when its security equals the stored one.
                        val isSelected = (state.value as Destination.EmailSmtp).security == security
                        val modifier: V.l_2 = x.P_2.a(rowScope, 1.0f)
                        composer.V(556596536)
                        val securityChanged = composer.g(security)
                        // Remembered click handler, rebuilt when the option changes.
                        var onClick = composer.L()
                        // A new handler is built and passed to composer.h0 when the security
                        // option differs or the value read equals J.l_2.a. Otherwise the earlier
                        // handler is reused.
                        if (securityChanged || onClick === J.l_2.a) {
                            onClick = DispatchingFunction0(security, 7, state)
                            composer.h0(onClick)
                        }
                        composer.t(false)
                        ScreenComponents.SelectableChip(label, isSelected, modifier, onClick as Function0<*>, composer, 0)
                    }
                }
                return n5.u_2.a
            }
            1 -> {
                val composer = composerArg as J.p_2
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x51) == 16 && composer.C()) {
                    composer.Q()
                } else {
                    // In this branch selected must hold a Boolean: true picks activeButtonLabel
                    // and false picks idleButtonLabel.
                    val labelRes = if (selected.value as Boolean) {
                        AppStrings.activeButtonLabel.value as C7.v_2
                    } else {
                        AppStrings.idleButtonLabel.value as C7.v_2
                    }
                    // Only the resolved label and composer carry data; every other argument is
                    // given as null, zero or false.
                    H.X0_2.b(
                        N1.u_2.N(labelRes, composer), null, 0L, 0L, null, null, null, 0L, null, null,
                        0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070,
                    )
                }
                return n5.u_2.a
            }
            else -> {
                val rowScope = receiver as x.P_2
                val composer = composerArg as J.p_2
                var changed = (changedArg as Number).toInt()
                if ((changed and 0xe) == 0) {
                    changed = changed or (if (composer.g(rowScope)) 4 else 2)
                }
                if ((changed and 0x5b) == 18 && composer.C()) {
                    composer.Q()
                } else {
                    val choices = arrayOf(
                        n5.g_2(WebhookPreset.GENERIC, AppStrings.genericPresetLabel.value as C7.v_2),
                        n5.g_2(WebhookPreset.SLACK, AppStrings.slackPresetLabel.value as C7.v_2),
                        n5.g_2(WebhookPreset.DISCORD, AppStrings.discordPresetLabel.value as C7.v_2),
                    )
                    for (choice in o5.n_2.B0(choices) as List<n5.g_2>) {
                        val preset = choice.p as WebhookPreset
                        val label = N1.u_2.N(choice.q as C7.v_2, composer)
                        val state: J.V0_2 = selected
                        // selected is read as a nullable WebhookPreset, so when it holds null no
                        // chip is marked selected.
                        val isSelected = (state.value as WebhookPreset?) == preset
                        val modifier: V.l_2 = x.P_2.a(rowScope, 1.0f)
                        composer.V(-1923005553)
                        val presetChanged = composer.g(preset)
                        var onClick = composer.L()
                        if (presetChanged || onClick === J.l_2.a) {
                            // The reuse rule is the same as in the SMTP branch but keyed on the
                            // preset, with 8 passed to DispatchingFunction0 where that branch
                            // passes 7.
                            onClick = DispatchingFunction0(preset, 8, state)
                            composer.h0(onClick)
                        }
                        composer.t(false)
                        ScreenComponents.SelectableChip(label, isSelected, modifier, onClick as Function0<*>, composer, 0)
                    }
                }
                return n5.u_2.a
            }
        }
    }
}
