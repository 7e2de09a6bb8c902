package app.ui.screens

/**
 * Draws the onboarding screen. A root column holds a header column (icon box, title, subtitle) and
 * a footer column (privacy and terms row, then the Next button).
 */
class OnboardingContent(
        val onNext: () -> Unit,
        val onPrivacyClick: () -> Unit,
        val onTermsClick: () -> Unit
) : (J.p_2, Int) -> Unit {
    override fun invoke(composer: J.p_2, i: Int) {
        // Nothing to redraw when the composer allows skipping.
        if ((i and 0xb) == 2 && composer.C()) {
            composer.Q()
        } else {
            // modifier is the shared base for the header, the footer column and both link
            // modifiers.
            val modifier = V.i_2.b
            val rootModifier = androidx.compose.foundation.layout.a_2.g(androidx.compose.foundation.layout.c_2.b, 24)
            val rootArrangement = x.j_2.e
            val startAlignment = V.a_2.B
            // Each block below repeats this sequence: V with its layout key, V(-1323940314),
            // policy, locals, node creation or k0, then the setters. Its closing calls come later,
            // in the reverse order of opening.
            composer.V(-483455358)
            val rootPolicy = x.s_2.a(rootArrangement, startAlignment, composer)
            composer.V(-1323940314)
            val rootHash = composer.P
            val rootLocals = composer.p()
            val nodeConstructor = n0.i_2.b
            val rootContent = l0.Q_2.h(rootModifier)
            // validApplier is checked once and reused by every block. If composer.a is not a
            // J.d_2, the first block throws NullPointerException before any node is created.
            val validApplier = composer.a is J.d_2
            if (!validApplier) {
                J.q_2.F()
                throw NullPointerException()
            }
            composer.Y()
            if (composer.O) {
                composer.o(nodeConstructor)
            } else {
                composer.k0()
            }
            val setMeasurePolicy = n0.i_2.e
            J.q_2.Q(setMeasurePolicy, composer, rootPolicy)
            val setLocals = n0.i_2.d
            J.q_2.Q(setLocals, composer, rootLocals)
            val setHash = n0.i_2.f
            // The hash setter runs only when composer.O is set or composer.L() differs from
            // rootHash.
            if (composer.O || composer.L() != rootHash) {
                t6.a_2.e(rootHash, composer, rootHash, setHash)
            }
            t1.a_2.s(0, rootContent, J.C0_2(composer), composer, 2058660585)
            com.google.android.gms.internal.play_billing.m0_2.d(composer, androidx.compose.foundation.layout.c_2.b(modifier, 20))

            val headerArrangement = x.g_2(18)
            composer.V(-483455358)
            val headerPolicy = x.s_2.a(headerArrangement, startAlignment, composer)
            composer.V(-1323940314)
            val headerHash = composer.P
            val headerLocals = composer.p()
            val headerContent = l0.Q_2.h(modifier)
            if (!validApplier) {
                J.q_2.F()
                throw NullPointerException()
            }
            composer.Y()
            if (composer.O) {
                composer.o(nodeConstructor)
            } else {
                composer.k0()
            }
            J.q_2.Q(setMeasurePolicy, composer, headerPolicy)
            J.q_2.Q(setLocals, composer, headerLocals)
            if (composer.O || composer.L() != headerHash) {
                t6.a_2.e(headerHash, composer, headerHash, setHash)
            }
            t1.a_2.s(0, headerContent, J.C0_2(composer), composer, 2058660585)

            val iconShapeModifier = d3.f_2.i(androidx.compose.foundation.layout.c_2.f(96), C.e.a)
            val colorScheme = H.B_2.a
            val iconModifier = androidx.compose.foundation.a_2.a(iconShapeModifier, (composer.m(colorScheme) as H.z_2).c, b0.z_2.a_3)
            val centerAlignment = V.a_2.x
            composer.V(733328855)
            val iconPolicy = x.o_2.c(centerAlignment, false, composer)
            composer.V(-1323940314)
            val iconHash = composer.P
            val iconLocals = composer.p()
            val iconContent = l0.Q_2.h(iconModifier)
            if (!validApplier) {
                J.q_2.F()
                throw NullPointerException()
            }
            composer.Y()
            if (composer.O) {
                composer.o(nodeConstructor)
            } else {
                composer.k0()
            }
            J.q_2.Q(setMeasurePolicy, composer, iconPolicy)
            J.q_2.Q(setLocals, composer, iconLocals)
            if (composer.O || composer.L() != iconHash) {
                t6.a_2.e(iconHash, composer, iconHash, setHash)
            }
            t1.a_2.s(0, iconContent, J.C0_2(composer), composer, 2058660585)
            val iconTextColor = (composer.m(colorScheme) as H.z_2).a
            val fontWeight = z0.k_2.z
            // The icon box holds only the literal "SMS", in the scheme's a color.
            H.X0_2.b("SMS", null, iconTextColor, 0L, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 196614, 0,
                    131034)
            // These four t calls close the icon box. Further down, t6.a_2.g with the same flags
            // closes the header, row, footer and root, in that order.
            composer.t(false)
            composer.t(true)
            composer.t(false)
            composer.t(false)

            val title = N1.u_2.N(l6.l_2.P(), composer)
            val typography = H.Z0_2.a
            val titleStyle = (composer.m(typography) as H.Y0_2).d
            // Title and subtitle both pass F0.i_2(3). Only the subtitle gets fillElement and a
            // scheme color.
            H.X0_2.b(title, null, 0L, 0L, null, fontWeight, null, 0L, null, F0.i_2(3), 0L, 0, false, 0, 0, null, titleStyle, composer, 196608,
                    0, 64990)
            val subtitle = N1.u_2.N(E7.l_2.i1.getValue() as C7.v_2, composer)
            val subtitleStyle = (composer.m(typography) as H.Y0_2).j
            val subtitleColor = (composer.m(colorScheme) as H.z_2).s
            val fillElement = androidx.compose.foundation.layout.c_2.a
            H.X0_2.b(subtitle, fillElement, subtitleColor, 0L, null, null, null, 0L, null, F0.i_2(3), 0L, 0, false, 0, 0, null, subtitleStyle, composer, 48, 0,
                    65016)
            // Closes the header column, so the footer column opens as its sibling inside the root.
            t6.a_2.g(composer, false, true, false, false)

            val footerArrangement = x.g_2(8)
            composer.V(-483455358)
            val footerPolicy = x.s_2.a(footerArrangement, V.a_2.A, composer)
            composer.V(-1323940314)
            val footerHash = composer.P
            val footerLocals = composer.p()
            val footerContent = l0.Q_2.h(modifier)
            if (!validApplier) {
                J.q_2.F()
                throw NullPointerException()
            }
            composer.Y()
            if (composer.O) {
                composer.o(nodeConstructor)
            } else {
                composer.k0()
            }
            J.q_2.Q(setMeasurePolicy, composer, footerPolicy)
            J.q_2.Q(setLocals, composer, footerLocals)
            if (composer.O || composer.L() != footerHash) {
                t6.a_2.e(footerHash, composer, footerHash, setHash)
            }
            t1.a_2.s(0, footerContent, J.C0_2(composer), composer, 2058660585)

            val rowArrangement = x.j_2.d
            composer.V(693286680)
            val rowPolicy = x.O_2.a(rowArrangement, V.a_2.y, composer)
            composer.V(-1323940314)
            val rowHash = composer.P
            val rowLocals = composer.p()
            val rowContent = l0.Q_2.h(fillElement)
            if (!validApplier) {
                J.q_2.F()
                throw NullPointerException()
            }
            composer.Y()
            if (composer.O) {
                composer.o(nodeConstructor)
            } else {
                composer.k0()
            }
            J.q_2.Q(setMeasurePolicy, composer, rowPolicy)
            J.q_2.Q(setLocals, composer, rowLocals)
            if (composer.O || composer.L() != rowHash) {
                t6.a_2.e(rowHash, composer, rowHash, setHash)
            }
            t1.a_2.s(0, rowContent, J.C0_2(composer), composer, 2058660585)
            // The string tags tell the two footer links apart. Privacy comes before terms in the
            // row.
            val privacyModifier = androidx.compose.ui.platform.H_2.v(modifier, "onboarding_privacy")
            val privacyContent = ComposableConstants.privacyButtonContent
            H.F_2.f(onPrivacyClick, privacyModifier, false, null, null, null, null, null, null, privacyContent, composer, 805306416, 508)
            val termsModifier = androidx.compose.ui.platform.H_2.v(modifier, "onboarding_terms")
            val termsContent = ComposableConstants.termsButtonContent
            H.F_2.f(onTermsClick, termsModifier, false, null, null, null, null, null, null, termsContent, composer, 805306416, 508)
            t6.a_2.g(composer, false, true, false, false)
            val buttonShape = C.e.a(28)
            val nextContent = ComposableConstants.nextButtonContent
            // Next sits below the row once the row is closed, and it takes fillElement like the
            // row.
            H.F_2.a(onNext, fillElement, false, buttonShape, null, null, null, null, null, nextContent, composer, 805306416, 500)
            t6.a_2.g(composer, false, true, false, false)
            // Closes the root column. The number of closing calls must match the blocks opened
            // above.
            t6.a_2.g(composer, false, true, false, false)
        }
    }
}
