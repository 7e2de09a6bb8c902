package app.ui.screens

import app.ui.compose.ColorResolver
import app.ui.layout.startNodeContent
import app.ui.nodes.ComposeNodesEnd
import app.ui.nodes.updateCompositeKeyHash

/**
 * Index 0 draws the title and body column. Any other index draws the card around that column and
 * nests an index 0 instance with the same values.
 */
class CardContent(
    val title: String,
    val index: Int,
    val body: String,
    val selected: Boolean,
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, composer: Any?, flags: Any?): Any? = when (index) {
        0 -> {
            val cardScope = scope as x.t_2
            val slot = composer as J.p_2
            val dirty = (flags as Number).toInt()

            if ((((dirty) and 81) != 16 || !slot.C())) {
                val modifier = androidx.compose.foundation.layout.a_2.g(V.i_2.b, 22)
                val topArrangement = x.j_2.a
                val spacing = x.g_2(12)
                // Inlined column layout: measure policy, node creation and content start
                slot.V(-483455358)
                val measurePolicy = x.s_2.a(spacing, V.a_2.A, slot)
                slot.V(-1323940314)
                val compositeKeyHash = slot.P
                val localMap = slot.p()
                val nodeFactory = n0.i_2.b
                val materializer = l0.Q_2.h(modifier)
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
                if (slot.O || slot.L() != compositeKeyHash) {
                    updateCompositeKeyHash(compositeKeyHash, slot, compositeKeyHash, setKeyHash)
                }
                startNodeContent(0, materializer, J.C0_2(slot), slot, 2058660585)
                val typographyLocal = H.Z0_2.a
                val titleStyle = (slot.m(typographyLocal) as H.Y0_2).f
                val fontWeight = z0.k_2.z
                val titleColor: Long
                // When selected, the title and body both use colour z. Otherwise the title uses q
                // and the body uses s.
                if (selected) {
                    slot.V(727805079)
                    titleColor = (slot.m(H.B_2.a) as H.z_2).z
                } else {
                    slot.V(727806608)
                    titleColor = (slot.m(H.B_2.a) as H.z_2).q
                }
                // Both branches pass distinct keys to slot.V and share this single slot.t(false),
                // so the call sequence is the same either way.
                slot.t(false)
                H.X0_2.b(
                    title,
                    null,
                    titleColor,
                    0L,
                    null,
                    fontWeight,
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
                    titleStyle,
                    slot,
                    196608,
                    0,
                    65498,
                )
                val bodyStyle = (slot.m(typographyLocal) as H.Y0_2).j
                val bodyColor: Long
                if (selected) {
                    slot.V(727815191)
                    bodyColor = (slot.m(H.B_2.a) as H.z_2).z
                } else {
                    slot.V(727816727)
                    bodyColor = (slot.m(H.B_2.a) as H.z_2).s
                }
                slot.t(false)
                H.X0_2.b(
                    body,
                    null,
                    bodyColor,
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
                    bodyStyle,
                    slot,
                    0,
                    0,
                    65530,
                )
                ComposeNodesEnd(slot, false, true, false, false)
            } else slot.Q()
            Unit
        }

        else -> {
            val scr = scope as y.c_2
            val slot = composer as J.p_2
            val dirty = (flags as Number).toInt()

            if ((((dirty) and 81) != 16 || !slot.C())) {
                val fill = androidx.compose.foundation.layout.c_2.a
                val shape = CardShape
                val containerColor: Long
                // The container colour is y when selected and p otherwise.
                if (selected) {
                    slot.V(-1831777353)
                    containerColor = (slot.m(H.B_2.a) as H.z_2).y
                } else {
                    slot.V(-1831775888)
                    containerColor = (slot.m(H.B_2.a) as H.z_2).p
                }
                slot.t(false)
                val colors = H.F_2.i(containerColor, slot)
                slot.V(-1831773604)
                // A border of width 1 is drawn only when not selected; selected cards pass null.
                val border = if (!selected) {
                    ColorResolver.border(1, (slot.m(H.B_2.a) as H.z_2).B)
                } else {
                    null
                }
                slot.t(false)
                // The inner content is rebuilt with index 0 and the same title, body and selected
                // values.
                H.F_2.b(
                    fill,
                    shape,
                    colors,
                    null,
                    border,
                    R.f_2.b(
                        slot,
                        548171477,
                        CardContent(
                            title,
                            0,
                            body,
                            selected,
                        ),
                    ),
                    slot,
                    196662,
                    8,
                )
            } else slot.Q()
            Unit
        }
    }
}
