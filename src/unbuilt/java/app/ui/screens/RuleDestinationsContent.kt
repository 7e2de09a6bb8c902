/*
 * Draws the destinations part of the rule editor. Mode 1 passes every field, with c and a fixed
 * Int, to RuleEditorParts.destinationsSection. Mode 0 draws the body: one row per destination
 * already in the draft, one add button per addable type, a notice when no type is enabled, and the
 * local flavor's SMS settings when SMS is enabled. Both modes run only c.Q() when the bit check on
 * p2 passes.
 */
package app.ui.screens

import app.DestinationEdit
import dev.trei.priviria.domain.Destination
import dev.trei.priviria.domain.DestinationType
import dev.trei.priviria.ui.RuleDraft
import handlers.BoundAction
import resources.Strings
import kotlin.jvm.functions.Function0

/** Destinations card of the rule editor (mode 0) and the list item that hosts it (mode 1). */
class RuleDestinationsContent private constructor(
    private val mode: Int,
    private val draft: RuleDraft,
    private val onUpdate: (RuleDraft) -> Unit,
    private val destinations: Set<DestinationType>,
    private val enabled: Set<DestinationType>,
    private val smsFilter: ((Destination) -> Unit)?,
    private val onRuleAdd: (Destination) -> Unit,
    private val filteredIds: Set<String>,
    private val onAdd: (DestinationType) -> Unit,
    private val lookup: Map<String, DestinationStatus>,
) : (Any?, Any?, Any?) -> Any {

    constructor(
        draft: RuleDraft,
        onUpdate: (RuleDraft) -> Unit,
        destinations: Set<DestinationType>,
        enabled: Set<DestinationType>,
        smsFilter: ((Destination) -> Unit)?,
        onRuleAdd: (Destination) -> Unit,
        filteredIds: Set<String>,
        onAdd: (DestinationType) -> Unit,
        lookup: Map<String, DestinationStatus>,
    ) : this(1, draft, onUpdate, destinations, enabled, smsFilter, onRuleAdd, filteredIds, onAdd, lookup)

    /**
     * Takes the same fields as the mode 1 constructor in a different order, and that order alone
     * selects mode 0. destinations and enabled share a type, so swapping them at a call site
     * compiles and silently changes which buttons appear.
     */
    constructor(
        draft: RuleDraft,
        destinations: Set<DestinationType>,
        enabled: Set<DestinationType>,
        onUpdate: (RuleDraft) -> Unit,
        smsFilter: ((Destination) -> Unit)?,
        lookup: Map<String, DestinationStatus>,
        filteredIds: Set<String>,
        onRuleAdd: (Destination) -> Unit,
        onAdd: (DestinationType) -> Unit,
    ) : this(0, draft, onUpdate, destinations, enabled, smsFilter, onRuleAdd, filteredIds, onAdd, lookup)

    override fun invoke(p0: Any?, p1: Any?, p2: Any?): Any {
        when (mode) {
            0 -> {
                val c = p1 as J.p_2
                val bits = (p2 as Number).toInt()
                // The mask 0x51 keeps bits 0, 4 and 6, so the body is skipped only when bit 4
                // alone of those is set and c.C() returns true. For example, 16 skips, but 17
                // gives 17 and 0x51 = 17 and runs the body.
                if ((bits and 0x51) == 16 && c.C()) {
                    c.Q()
                } else {
                    // Each c.V(key) pairs with a later c.t(false), forming three groups. Keep
                    // every pair together when editing this block.
                    c.V(-960641521)
                    for (dest in draft.destinations) {
                        val saved = DestinationEdit(onUpdate, draft, dest, 2)
                        // The filter callback is attached only when smsFilter is set and this
                        // destination's id is in filteredIds. A destination missing from lookup
                        // also gets a null status.
                        val wrapped: DestinationCallback? = if (smsFilter != null) {
                            if (filteredIds.contains(dest.id)) { DestinationCallback(smsFilter, dest, 0) } else null
                        } else null
                        val tg = if (RuleEditorParts.ruleAddTypes.contains(dest.type)) DestinationCallback(onRuleAdd, dest, 1) else null
                        val b = dest.id
                        val cb = lookup[b]
                        RuleEditorParts.destinationRow(dest, enabled, saved, wrapped, tg, cb, c, 64)
                    }
                    c.t(false)
                    c.V(-960621905)
                    val list1 = ArrayList<DestinationType>()
                    for (d in destinations) {
                        // SMS never gets an add button, even when enabled; it gets the smsSettings
                        // block at the end instead.
                        if (d != DestinationType.SMS && enabled.contains(d)) {
                            list1.add(d)
                        }
                    }
                    @Suppress("UNCHECKED_CAST")
                    for (d in o5.m_2.Z0(list1, DestinationTypeComparator()) as List<DestinationType>) {
                        c.V(-1920177979)
                        // Uses or, not ||, so both c.g calls always run. A new BoundAction is
                        // created and passed to c.h0 when either call returns true or c.L()
                        // returns J.l_2.a. Otherwise the object from c.L() is reused.
                        val t0 = c.g(onAdd) or c.g(d)
                        val later = c.L()
                        val ta: Function0<*> = if (t0 || later == J.l_2.a) {
                            BoundAction(onAdd, 10, d).also { c.h0(it) }
                        } else later as Function0<*>
                        c.t(false)
                        H.F_2.d(ta, androidx.compose.ui.platform.H_2.v(androidx.compose.foundation.layout.c_2.a, "add_" + d.name), false, null, null, null, null, null, null,
                            R.f_2.b(c, 249533606, DestinationTypeLabel(d, 2)), c, 805306368, 508)
                    }
                    c.t(false)
                    c.V(-960614308)
                    // The notice depends only on enabled, so it shows even when the draft already
                    // lists destinations.
                    if (enabled.isEmpty()) {
                        val text = N1.u_2.N(Strings.noDestinationTypes.value as C7.v_2, c)
                        val style = (c.m(H.Z0_2.a) as H.Y0_2).k
                        H.X0_2.b(text, null, (c.m(H.B_2.a) as H.z_2).s, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, c, 0, 0, 65530)
                    }
                    c.t(false)
                    if (enabled.contains(DestinationType.SMS)) {
                        val sec0 = c.m(Flavors.localFlavor) as Flavor
                        sec0.smsSettings(draft, onUpdate, c, 8)
                    }
                }
            }
            else -> {
                val c = p1 as J.p_2
                val bits = (p2 as Number).toInt()
                if ((bits and 0x51) == 16 && c.C()) {
                    c.Q()
                } else {
                    RuleEditorParts.destinationsSection(draft, onUpdate, destinations, enabled, smsFilter, onRuleAdd, filteredIds, onAdd, lookup, c, 136319496)
                }
            }
        }
        return Unit
    }
}
