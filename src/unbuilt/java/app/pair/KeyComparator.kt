/*
 * Compares two values by one two-argument function when kind is 0, otherwise by selectors tried in
 * order until one compares nonzero.
 */
package app.pair

import app.util.AnalyticsSink
import app.util.ComposeFunction2
import java.io.Serializable
import kotlin.comparisons.compareValues

internal class KeyComparator(
    val kind: Int,
    val comparator: Serializable,
) : Comparator<Any?> {

    override fun compare(o1: Any?, o2: Any?): Int = when (kind) {
        // The function's result must be a Number and is truncated to Int.
        0 -> ((comparator as ComposeFunction2).invoke(o1, o2) as Number).toInt()
        else -> (comparator as Array<AnalyticsSink>).fold(0) { acc, next ->
            acc.takeIf { it != 0 }
                ?: compareValues(next.invoke(o1) as Comparable<*>?, next.invoke(o2) as Comparable<*>?)
        }
    }
}
