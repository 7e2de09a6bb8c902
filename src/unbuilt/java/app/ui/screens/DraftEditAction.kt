/*
 * Acts as the rule editor's single edit callback. invoke casts its argument to String or Boolean
 * and places it in one slot of RuleDraft.copyOf. Every other slot gets null or false, and onDraft
 * receives the copy. Mode 8 instead takes a y.g_2 and calls its b with the weekday count, a value
 * built from Weekday.entries and a wrapped WeekdayItemContent, without calling onDraft itself.
 */
package app.ui.screens

import dev.trei.priviria.domain.Weekday
import dev.trei.priviria.ui.RuleDraft

/** Applies one edit to [draft] and passes the copy to [onDraft]; [mode] picks the field.
 *  Mode 8 instead fills a lazy row with one item per weekday.
 */
class DraftEditAction(
    private val mode: Int,
    private val onDraft: (RuleDraft) -> Unit,
    private val draft: RuleDraft,
) : (Any?) -> Any {

    /**
     * Always produces mode 8. Every other mode comes through the primary constructor with its mode
     * given explicitly.
     */
    constructor(draft: RuleDraft, onDraft: (RuleDraft) -> Unit) : this(8, onDraft, draft)

    override fun invoke(p0: Any?): Any {
        // Throws if p0 is null. Each branch then casts again, so an argument of the wrong type for
        // the mode throws a ClassCastException and no draft is sent.
        val v = p0 as Any
        when (mode) {
            // The branches differ only in which slot receives v and in the trailing Int. A new or
            // moved field therefore needs both changed together, in the way the comment at mode 6
            // describes for its slot.
            0 -> onDraft.invoke(RuleDraft.copyOf(draft, null, false, null, null, null, null, false, null, null, null, null, null, null, null, null, null, false, null, null, v as String, false, 7340031))
            1 -> onDraft.invoke(RuleDraft.copyOf(draft, null, false, null, null, null, null, false, v as String, null, null, null, null, null, null, null, null, false, null, null, null, false, 8388351))
            2 -> onDraft.invoke(RuleDraft.copyOf(draft, null, false, null, null, null, null, false, null, null, v as String, null, null, null, null, null, null, false, null, null, null, false, 8387583))
            3 -> onDraft.invoke(RuleDraft.copyOf(draft, null, false, null, null, null, null, false, null, null, null, v as String, null, null, null, null, null, false, null, null, null, false, 8386559))
            4 -> onDraft.invoke(RuleDraft.copyOf(draft, v as String, false, null, null, null, null, false, null, null, null, null, null, null, null, null, null, false, null, null, null, false, 8388605))
            5 -> onDraft.invoke(RuleDraft.copyOf(draft, null, v as Boolean, null, null, null, null, false, null, null, null, null, null, null, null, null, null, false, null, null, null, false, 8388603))
            // 6291455 = 2^23 - 1 - 2^21 clears bit 21, matching the last Boolean argument.
            6 -> onDraft.invoke(RuleDraft.copyOf(draft, null, false, null, null, null, null, false, null, null, null, null, null, null, null, null, null, false, null, null, null, v as Boolean, 6291455))
            7 -> onDraft.invoke(RuleDraft.copyOf(draft, null, false, v as String, null, null, null, false, null, null, null, null, null, null, null, null, null, false, null, null, null, false, 8388599))
            8 -> {
                val g = v as y.g_2
                val entries = Weekday.entries
                val n: Int = entries.size
                // n, cap and WeekdayItemContent all come from the same entries list, so the count
                // and the items agree on the same weekdays in the same order.
                val cap = C7.B_2(11, entries)
                // WeekdayItemContent receives the same draft and onDraft, so any change it reports
                // goes to the same callback as the other modes.
                val onMap = WeekdayItemContent(entries, draft, onDraft, 2)
                g.b(n, null, cap, R.a_2(-632812321, onMap, true))
            }
            9 -> onDraft.invoke(RuleDraft.copyOf(draft, null, false, null, null, null, null, false, null, null, null, null, null, null, v as String, null, null, false, null, null, null, false, 8372223))
            10 -> onDraft.invoke(RuleDraft.copyOf(draft, null, false, null, null, null, null, false, null, null, null, null, null, null, null, v as String, null, false, null, null, null, false, 8355839))
            11 -> onDraft.invoke(RuleDraft.copyOf(draft, null, false, null, null, v as String, null, false, null, null, null, null, null, null, null, null, null, false, null, null, null, false, 8388575))
            12 -> onDraft.invoke(RuleDraft.copyOf(draft, null, false, null, null, null, v as String, false, null, null, null, null, null, null, null, null, null, false, null, null, null, false, 8388543))
            13 -> onDraft.invoke(RuleDraft.copyOf(draft, null, false, null, null, null, null, v as Boolean, null, null, null, null, null, null, null, null, null, false, null, null, null, false, 8388479))
            else -> onDraft.invoke(RuleDraft.copyOf(draft, null, false, null, null, null, null, false, null, null, null, null, null, null, null, null, null, false, v as String, null, null, false, 8126463))
        }
        // invoke returns Unit in every mode, including 8. An edited draft only reaches the caller
        // through onDraft, never as the return value.
        return Unit
    }
}
