/*
 * Renders the element at one position of items, with the instance's index choosing how it is
 * shown. Index 0 casts the element to PairSummary and shows it as LogEntryContent inside a
 * CardContainer. Any other index casts it to LogItem and shows an ErrorBanner. Both paths pass
 * onItemClick on and use the same flag computation and skip test.
 */
package app.ui.screens

import dev.trei.priviria.domain.PairSummary

class ItemListContent(
    val items: List<*>,
    val onItemClick: Function1<*, *>,
    val index: Int,
) : (Any?, Any?, Any?, Any?) -> Any? {
    /**
     * The dispatch uses this.index because the parameter named index is the list position, not the
     * mode.
     */
    override fun invoke(scope: Any?, index: Any?, composer: Any?, flags: Any?): Any? = when (this.index) {
        0 -> (
            entryItem(
                scope = scope as y.c_2,
                index = (index as Number).toInt(),
                composer = composer as J.p_2,
                changed = (flags as Number).toInt(),
            )
            )

        else -> (
            errorItem(
                scope = scope as y.c_2,
                index = (index as Number).toInt(),
                composer = composer as J.p_2,
                changed = (flags as Number).toInt(),
            )
            )
    }

    private fun entryItem(
        scope: y.c_2,
        index: Int,
        composer: J.p_2,
        changed: Int,
    ): Unit {
        var bit = changed
        // The bits under mask 14 are set only when the caller left them zero: 4 if
        // composer.g(scope) is true, else 2.
        if ((changed and 14) == 0) {
            bit = changed or if (composer.g(scope)) {
                4
            } else {
                2
            }
        }
        // The bits under mask 112 are set only when they are zero: 32 if composer.e(index) is
        // true, else 16.
        bit = if ((changed and 112) == 0) {
            bit or if (composer.e(index)) {
                32
            } else {
                16
            }
        } else {
            bit
        }
        // The skip test masks with 731 and compares against 146. Flags 128 with both checks false
        // become 128+16+2 = 146, so the body is skipped only when composer.C() is true. Flags 0
        // give 18 and always run.
        if (((bit and 731) != 146 || !composer.C())) {
            // The cast throws ClassCastException if items holds another type at this position, and
            // the lookup throws if index is out of range.
            val entry = items[index] as PairSummary
            composer.V(1777571727)
            CardContainer(
                null,
                R.f_2.b(
                    composer,
                    1168770971,
                    LogEntryContent(
                        entry,
                        1,
                        onItemClick,
                    ),
                ),
                composer,
                48,
                1,
            )
            composer.t(false)
        } else {
            composer.Q()
        }
        return Unit
    }

    private fun errorItem(
        scope: y.c_2,
        index: Int,
        composer: J.p_2,
        changed: Int,
    ): Unit {
        var bit = changed
        if ((changed and 14) == 0) {
            bit = changed or if (composer.g(scope)) {
                4
            } else {
                2
            }
        }
        bit = if ((changed and 112) == 0) {
            bit or if (composer.e(index)) {
                32
            } else {
                16
            }
        } else {
            bit
        }
        if (((bit and 731) != 146 || !composer.C())) {
            // This path requires the element at the position to be a LogItem. The bit computation
            // above is the same as in entryItem.
            val error = items[index] as LogItem
            composer.V(-1611609020)
            ErrorBanner(
                error,
                onItemClick,
                composer,
                0,
            )
            composer.t(false)
        } else {
            composer.Q()
        }
        return Unit
    }
}
