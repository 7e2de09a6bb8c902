package app.ui.screens

import app.resources.strings.AppStrings

/**
 * kind 0: card content with the quota message and an optional action button. Other kinds: list item hosting kind 0.
 */
class QuotaBannerLambda(
    val quota: String,
    val onAction: Function0<*>?,
    val kind: Int,
) : B5.e {

    override fun invoke(receiver: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val unit = n5.u_2.a
        when (kind) {
            0 -> {
                val composer = composerArg as J.p_2
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x51) == 16 && composer.C()) {
                    composer.Q()
                } else {
                    val padded: V.l_2 = androidx.compose.foundation.layout.a_2.g(V.i_2.b, 20)
                    val spacing = x.g_2(10)
                    // Column layout node, emitted inline.
                    composer.V(-483455358)
                    val measurePolicy: l0.E_2 = x.s_2.a(spacing, V.a_2.A, composer)
                    composer.V(-1323940314)
                    val compositeKey = composer.P
                    val localMap: J.l0_2 = composer.p()
                    val nodeFactory: n0.n_2 = n0.i_2.b
                    val content: R.a_2 = l0.Q_2.h(padded)
                    if (composer.a !is J.d_2) {
                        J.q_2.F()
                        throw NullPointerException()
                    }
                    composer.Y()
                    if (composer.O) {
                        composer.o(nodeFactory)
                    } else {
                        composer.k0()
                    }
                    J.q_2.Q(n0.i_2.e, composer, measurePolicy)
                    J.q_2.Q(n0.i_2.d, composer, localMap)
                    val setCompositeKey: n0.h_2 = n0.i_2.f
                    if (composer.O || composer.L() != compositeKey) {
                        t6.a_2.e(compositeKey, composer, compositeKey, setCompositeKey)
                    }
                    t1.a_2.s(0, content, J.C0_2(composer), composer, 2058660585)
                    H.X0_2.b(
                        N1.u_2.O(AppStrings.quotaBannerMessage.value as C7.v_2, arrayOf<Any?>(quota), composer), null,
                        (composer.m(H.B_2.a) as H.z_2).z, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, null, composer, 0, 0, 131066,
                    )
                    // The group wraps the optional button so the slot layout stays stable whether
                    // onAction is null or not.
                    composer.V(-1761359515)
                    val action = onAction
                    // When onAction is null no button is shown and only the message remains.
                    if (action != null) {
                        H.F_2.a(action, null, false, null, null, null, null, null, null, ComposableConstants.quotaActionContent, composer, 805306368, 510)
                    }
                    // The flags differ from the other banners because the extra group opened above
                    // is closed by the composer.t(false) that follows.
                    t6.a_2.g(composer, false, false, true, false)
                    composer.t(false)
                }
                return unit
            }
            else -> {
                val composer = composerArg as J.p_2
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x51) == 16 && composer.C()) {
                    composer.Q()
                } else {
                    H.F_2.b(
                        androidx.compose.ui.platform.H_2.v(androidx.compose.foundation.layout.c_2.a, "quota_banner"),
                        ScreenComponents.cardShape,
                        H.F_2.i((composer.m(H.B_2.a) as H.z_2).y, composer),
                        null,
                        null,
                        R.f_2.b(composer, 814045072, QuotaBannerLambda(quota, onAction, 0)),
                        composer,
                        196662,
                        24,
                    )
                }
                return unit
            }
        }
    }
}
