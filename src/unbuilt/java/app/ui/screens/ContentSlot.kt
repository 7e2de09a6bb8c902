/*
 * Adapts a content callback to an untyped scope, composer and flag word, with index choosing one
 * of two shapes. Index 0 treats the scope as padding, builds a modifier chain from it and places
 * the content inside a single box node. Any other index invokes the content directly. Both shapes
 * pass 0 as the content's flag word and return Unit.
 */
package app.ui.screens

import app.ui.layout.startNodeContent
import app.ui.nodes.updateCompositeKeyHash

class ContentSlot(
    val content: (J.p_2, Int) -> Any?,
    val index: Int,
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, composer: Any?, flags: Any?): Any? = when (index) {
        0 -> {
            val innerPadding = scope as x.J_2
            val slot = composer as J.p_2
            val dirty = (flags as Number).toInt()
            var bit = dirty
            // The bits under mask 14 are filled in only when the caller left them zero. They
            // become 4 when slot.g(innerPadding) returns true and 2 otherwise.
            if ((dirty and 14) == 0) {
                bit = dirty or if (slot.g(innerPadding)) {
                    4
                } else {
                    2
                }
            }
            // The skip test masks with 91 and compares against 18. Flags 16 with slot.g false
            // become 18, so the body is skipped only if slot.C() also returns true. Flags 0 give 2
            // and always run.
            if ((((bit and 91) != 18 || !slot.C()))) {
                val modifier = b3.a_2.h(
                    androidx.compose.foundation.layout.a_2.f(
                        androidx.compose.foundation.a_2.a(
                            androidx.compose.foundation.layout.c_2.b,
                            (slot.m(H.B_2.a) as H.z_2).n,
                            b0.z_2.a_3,
                        ),
                        innerPadding,
                    ),
                    x.F_2(3, 9),
                )
                val alignment = V.a_2.q
                // Inlined box layout: measure policy, node creation and content start
                slot.V(733328855)
                val measurePolicy = x.o_2.c(alignment, false, slot)
                slot.V(-1323940314)
                val compositeKeyHash = slot.P
                val localMap = slot.p()
                val nodeFactory = n0.i_2.b
                val materializer = l0.Q_2.h(modifier)
                // If slot.a is anything other than a J.d_2, J.q_2.F() is called and a
                // NullPointerException is thrown before any node work happens.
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
                // The key hash is written again only when slot.O is set or slot.L() no longer
                // matches the compositeKeyHash read above.
                if (slot.O || slot.L() != compositeKeyHash) {
                    updateCompositeKeyHash(compositeKeyHash, slot, compositeKeyHash, setKeyHash)
                }
                startNodeContent(0, materializer, J.C0_2(slot), slot, 2058660585)
                val changed = 0
                // The content always receives 0 as its flag word, whatever flags this lambda was
                // given.
                content.invoke(
                    slot,
                    changed,
                )
                slot.t(false)
                slot.t(true)
                slot.t(false)
                slot.t(false)
            } else slot.Q()
            Unit
        }

        else -> {
            val scr = scope as y.c_2
            val slot = composer as J.p_2
            val dirty = (flags as Number).toInt()
            val result = Unit

            if ((((dirty) and 81) != 16 || !slot.C())) {
                val changed = 0
                content.invoke(
                    slot,
                    changed,
                )
            } else slot.Q()
            result
        }
    }
}
