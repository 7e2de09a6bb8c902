/*
 * Holds many small composable bodies, such as buttons, rows and cards, in one class, with index
 * choosing the body and each one built around the same content callback. Every branch casts its
 * untyped arguments and returns Unit. Each branch skips its work only when flags masked with 81
 * equal 16 and slot.C() returns true. Branches 3, 9, 11 and 13 build a new ScreenItemContent at
 * index 2, 8, 10 or 12 through R.f_2.b and hand it to a container. An outer index therefore
 * reaches its inner body through that nested instance, passing the same content along.
 */
package app.ui.screens

import app.crypto.PremiumStrings
import app.resources.strings.AppStrings
import app.ui.actions.PaywallLambda
import app.ui.actions.RulesScreenActions
import app.ui.actions.SettingsRowAction
import app.ui.callbacks.RetryCallback
import app.ui.compose.ColorResolver
import app.ui.layout.startNodeContent
import app.ui.nodes.ComposeNodesEnd
import app.ui.nodes.updateCompositeKeyHash

/**
 * content is typed loosely, and each branch casts it to what its callee takes. The casts to
 * RetryCallback, RulesScreenActions, SettingsRowAction and PaywallLambda in branches 3, 5, 11 and
 * 13 throw ClassCastException if the wrong callback is given for that index.
 */
class ScreenItemContent(
    val content: () -> Any?,
    val index: Int,
) : (Any?, Any?, Any?) -> Any? {
    /**
     * Any index other than 0 to 13, negatives included, reaches the else branch and its
     * NotificationStyles.itemButtonLabel call.
     */
    override fun invoke(scope: Any?, composer: Any?, flags: Any?): Any? = when (index) {
        0 -> {
            val scr = scope as y.c_2
            val slot = composer as J.p_2
            val dirty = (flags as Number).toInt()
            val result = Unit

            // This skip test is repeated in every branch. Flags 16 mask to 16 and are skipped only
            // when slot.C() is true. Flags 17 mask to 17 and always run.
            if ((((dirty) and 81) != 16 || !slot.C())) {
                // Branches 0 and 1 differ only in the label they pass: primaryLabel here and
                // secondaryLabel below. The modifier and trailing Int arguments are identical.
                H.F_2.d(
                    content as () -> Unit,
                    androidx.compose.foundation.layout.c_2.a,
                    false,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    ListButtonLabels.primaryLabel,
                    slot,
                    805306416,
                    508,
                )
            } else slot.Q()
            result
        }

        1 -> {
            val scr = scope as y.c_2
            val slot = composer as J.p_2
            val dirty = (flags as Number).toInt()
            // result is Unit in every branch that declares it. Later branches return Unit
            // directly, which has the same effect.
            val result = Unit

            if ((((dirty) and 81) != 16 || !slot.C())) {
                H.F_2.d(
                    content as () -> Unit,
                    androidx.compose.foundation.layout.c_2.a,
                    false,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    ListButtonLabels.secondaryLabel,
                    slot,
                    805306416,
                    508,
                )
            } else slot.Q()
            result
        }

        2 -> {
            // Branch 2 takes an x.t_2 scope rather than y.c_2. It is reached through branch 3,
            // which wraps it and passes it to CardContainer.
            val cardScope = scope as x.t_2
            val slot = composer as J.p_2
            val dirty = (flags as Number).toInt()
            val result = Unit

            if ((((dirty) and 81) != 16 || !slot.C())) {
                // The message is resolved from AppStrings.paywallUnavailable through
                // ColorResolver.resolveString on each pass. The string "paywall_unavailable" goes
                // with the modifier through H_2.v.
                H.X0_2.b(
                    ColorResolver.resolveString(
                        AppStrings.paywallUnavailable.value,
                        slot,
                    ),
                    androidx.compose.ui.platform.H_2.v(V.i_2.b, "paywall_unavailable"),
                    0L,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    slot,
                    48,
                    0,
                    131068,
                )
                // The callback here is the RetryCallback that branch 3 cast and forwarded. It is
                // paired with PaywallStyles.retryLabel and the "paywall_retry" string.
                H.F_2.d(
                    content as () -> Unit,
                    androidx.compose.ui.platform.H_2.v(
                        androidx.compose.foundation.layout.c_2.a,
                        "paywall_retry",
                    ),
                    false,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    PaywallStyles.retryLabel,
                    slot,
                    805306416,
                    508,
                )
            } else slot.Q()
            result
        }

        3 -> {
            val scr = scope as y.c_2
            val slot = composer as J.p_2
            val dirty = (flags as Number).toInt()
            val result = Unit

            if ((((dirty) and 81) != 16 || !slot.C())) {
                // Branch 3 casts content to RetryCallback before wrapping it, so a mismatched
                // callback fails here rather than inside branch 2.
                CardContainer(
                    null,
                    R.f_2.b(
                        slot,
                        -573387832,
                        ScreenItemContent(
                            content as RetryCallback,
                            2,
                        ),
                    ),
                    slot,
                    48,
                    1,
                )
            } else slot.Q()
            result
        }

        4 -> {
            val scr = scope as y.c_2
            val slot = composer as J.p_2
            val dirty = (flags as Number).toInt()
            val result = Unit

            if ((((dirty) and 81) != 16 || !slot.C())) {
                // This is the same H.F_2.d call shape as branches 0 and 1, but with the
                // "paywall_back" string through H_2.v and PaywallStyles.backLabel.
                H.F_2.d(
                    content as () -> Unit,
                    androidx.compose.ui.platform.H_2.v(
                        androidx.compose.foundation.layout.c_2.a,
                        "paywall_back",
                    ),
                    false,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    PaywallStyles.backLabel,
                    slot,
                    805306416,
                    508,
                )
            } else slot.Q()
            result
        }

        5 -> {
            val scr = scope as y.c_2
            val slot = composer as J.p_2
            val dirty = (flags as Number).toInt()
            val result = Unit

            if ((((dirty) and 81) != 16 || !slot.C())) {
                // EmptyState receives content as RulesScreenActions with 0 flags. No nested
                // ScreenItemContent is created here.
                EmptyState(
                    content as RulesScreenActions,
                    slot,
                    0,
                )
            } else slot.Q()
            result
        }

        6 -> {
            val cardScope = scope as x.t_2
            val slot = composer as J.p_2
            val dirty = (flags as Number).toInt()
            val result = Unit

            if ((((dirty) and 81) != 16 || !slot.C())) {
                val clipped = d3.f_2.i(androidx.compose.foundation.layout.c_2.f(72), C.e.a)
                val colorSchemeLocal = H.B_2.a
                // The H.B_2.a local is read again below for the plus sign and description colours,
                // so it is kept in colorSchemeLocal.
                val background = androidx.compose.foundation.a_2.a(
                    clipped,
                    (slot.m(colorSchemeLocal) as H.z_2).r,
                    b0.z_2.a_3,
                )
                val alignment = V.a_2.x
                // Inlined box layout: measure policy, node creation and content start
                slot.V(733328855)
                val measurePolicy = x.o_2.c(alignment, false, slot)
                slot.V(-1323940314)
                val compositeKeyHash = slot.P
                val localMap = slot.p()
                val nodeFactory = n0.i_2.b
                // The box is materialized from background, which already contains the clipped
                // modifier, so both apply to the node holding the plus sign.
                val materializer = l0.Q_2.h(background)
                // As in ContentSlot, if slot.a is not a J.d_2, J.q_2.F() is called and a
                // NullPointerException is thrown.
                if (slot.a !is J.d_2) {
                    J.q_2.F()
                    throw NullPointerException()
                }
                slot.Y()
                if (slot.O) {
                    slot.o(nodeFactory)
                } else {
                    slot.k0()
                }
                J.q_2.Q(n0.i_2.e, slot, measurePolicy)
                J.q_2.Q(n0.i_2.d, slot, localMap)
                val setKeyHash = n0.i_2.f
                // The key hash is rewritten only when slot.O is set or slot.L() differs from the
                // value read before node creation.
                if (slot.O || slot.L() != compositeKeyHash) {
                    updateCompositeKeyHash(compositeKeyHash, slot, compositeKeyHash, setKeyHash)
                }
                startNodeContent(0, materializer, J.C0_2(slot), slot, 2058660585)
                val typographyLocal = H.Z0_2.a
                val plusStyle = (slot.m(typographyLocal) as H.Y0_2).e
                // The "+" text is the only child placed between startNodeContent and
                // ComposeNodesEnd. The title, description and button that follow come after that
                // end call.
                H.X0_2.b(
                    "+",
                    null,
                    (slot.m(colorSchemeLocal) as H.z_2).a,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    plusStyle,
                    slot,
                    6,
                    0,
                    65530,
                )
                ComposeNodesEnd(slot, false, true, false, false)
                // The title and description are resolved from AppStrings on each pass. Both take
                // their styles from the H.Z0_2.a local held in typographyLocal.
                val title = ColorResolver.resolveString(
                    AppStrings.addCardTitle.value,
                    slot,
                )
                val titleStyle = (slot.m(typographyLocal) as H.Y0_2).g
                H.X0_2.b(
                    title,
                    null,
                    0L,
                    0L,
                    null,
                    z0.k_2.z,
                    null,
                    0L,
                    null,
                    F0.i_2(3),
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    titleStyle,
                    slot,
                    196608,
                    0,
                    64990,
                )
                val description = ColorResolver.resolveString(
                    AppStrings.addCardDescription.value,
                    slot,
                )
                val descriptionStyle = (slot.m(typographyLocal) as H.Y0_2).k
                // Unlike the title, which passes 0L and uses its weight argument z0.k_2.z, the
                // description takes colour s from the same colour local. Both pass F0.i_2(3).
                H.X0_2.b(
                    description,
                    null,
                    (slot.m(colorSchemeLocal) as H.z_2).s,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    F0.i_2(3),
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    descriptionStyle,
                    slot,
                    0,
                    0,
                    65018,
                )
                // This call gets its own C.e.a(28) shape instead of reusing the C.e.a passed to
                // the box above. It takes content as its callback with
                // ComposableConstants.addCardButtonLabel.
                val buttonShape = C.e.a(28)
                H.F_2.a(
                    content as () -> Unit,
                    null,
                    false,
                    buttonShape,
                    null,
                    null,
                    null,
                    null,
                    null,
                    ComposableConstants.addCardButtonLabel,
                    slot,
                    805306368,
                    502,
                )
            } else slot.Q()
            result
        }

        7 -> {
            val scr = scope as y.c_2
            val slot = composer as J.p_2
            val dirty = (flags as Number).toInt()

            if ((((dirty) and 81) != 16 || !slot.C())) {
                // Branch 7 repeats the branch 0 call with ComposableConstants.itemButtonLabel. Its
                // explicit else block behaves the same as the single-line form.
                H.F_2.d(
                    content as () -> Unit,
                    androidx.compose.foundation.layout.c_2.a,
                    false,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    ComposableConstants.itemButtonLabel,
                    slot,
                    805306416,
                    508,
                )
            } else {
                slot.Q()
            }
            Unit
        }

        8 -> {
            val cardScope = scope as x.t_2
            val slot = composer as J.p_2
            val dirty = (flags as Number).toInt()

            if ((((dirty) and 81) != 16 || !slot.C())) {
                // Branch 8 resolves PremiumStrings.title() and hands it to ChevronRow with
                // content. It is reached only through branch 9's wrapper.
                ChevronRow(
                    ColorResolver.resolveString(
                        PremiumStrings.title(),
                        slot,
                    ),
                    content as () -> Unit,
                    slot,
                    0,
                )
            } else {
                slot.Q()
            }
            Unit
        }

        9 -> {
            val scr = scope as y.c_2
            val slot = composer as J.p_2
            val dirty = (flags as Number).toInt()

            if ((((dirty) and 81) != 16 || !slot.C())) {
                // Branch 9 resolves the same PremiumStrings.title() for TitledSection and wraps a
                // branch 8 instance, so the section and the row inside it both receive that
                // string.
                TitledSection(
                    ColorResolver.resolveString(
                        PremiumStrings.title(),
                        slot,
                    ),
                    R.f_2.b(
                        slot,
                        2108792318,
                        ScreenItemContent(
                            content,
                            8,
                        ),
                    ),
                    slot,
                    48,
                )
            } else {
                slot.Q()
            }
            Unit
        }

        10 -> {
            val cardScope = scope as x.t_2
            val slot = composer as J.p_2
            val dirty = (flags as Number).toInt()

            if ((((dirty) and 81) != 16 || !slot.C())) {
                // Branch 10 mirrors branch 8 with AppStrings.sectionTitle and is reached through
                // branch 11.
                ChevronRow(
                    ColorResolver.resolveString(
                        AppStrings.sectionTitle.value,
                        slot,
                    ),
                    content as () -> Unit,
                    slot,
                    0,
                )
            } else {
                slot.Q()
            }
            Unit
        }

        11 -> {
            val scr = scope as y.c_2
            val slot = composer as J.p_2
            val dirty = (flags as Number).toInt()

            if ((((dirty) and 81) != 16 || !slot.C())) {
                // Branch 11 casts content to SettingsRowAction before nesting a branch 10 instance
                // keyed -42939047, so both levels receive AppStrings.sectionTitle.
                TitledSection(
                    ColorResolver.resolveString(
                        AppStrings.sectionTitle.value,
                        slot,
                    ),
                    R.f_2.b(
                        slot,
                        -42939047,
                        ScreenItemContent(
                            content as SettingsRowAction,
                            10,
                        ),
                    ),
                    slot,
                    48,
                )
            } else {
                slot.Q()
            }
            Unit
        }

        12 -> {
            val cardScope = scope as x.t_2
            val slot = composer as J.p_2
            val dirty = (flags as Number).toInt()

            if ((((dirty) and 81) != 16 || !slot.C())) {
                // Branch 12 passes the resolved AppStrings.noticeText to H.X0_2.b. It then passes
                // content with NotificationStyles.noticeButtonLabel to H.F_2.a. It is reached
                // through branch 13.
                H.X0_2.b(
                    ColorResolver.resolveString(
                        AppStrings.noticeText.value,
                        slot,
                    ),
                    null,
                    0L,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    slot,
                    0,
                    0,
                    131070,
                )
                H.F_2.a(
                    content as () -> Unit,
                    null,
                    false,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    NotificationStyles.noticeButtonLabel,
                    slot,
                    805306368,
                    510,
                )
            } else slot.Q()
            Unit
        }

        13 -> {
            val scr = scope as y.c_2
            val slot = composer as J.p_2
            val dirty = (flags as Number).toInt()

            if ((((dirty) and 81) != 16 || !slot.C())) {
                // Branch 13 casts content to PaywallLambda before nesting branch 12 inside
                // CardContainer, so that cast is checked here.
                CardContainer(
                    null,
                    R.f_2.b(
                        slot,
                        1152695398,
                        ScreenItemContent(
                            content as PaywallLambda,
                            12,
                        ),
                    ),
                    slot,
                    48,
                    1,
                )
            } else slot.Q()
            Unit
        }

        else -> {
            val scr = scope as y.c_2
            val slot = composer as J.p_2
            val dirty = (flags as Number).toInt()
            val result = Unit

            if ((((dirty) and 81) != 16 || !slot.C())) {
                // The fallback calls H.F_2.d with NotificationStyles.itemButtonLabel, using the
                // same modifier and trailing arguments as branches 0, 1 and 7.
                H.F_2.d(
                    content as () -> Unit,
                    androidx.compose.foundation.layout.c_2.a,
                    false,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    NotificationStyles.itemButtonLabel,
                    slot,
                    805306416,
                    508,
                )
            } else slot.Q()
            result
        }
    }
}
