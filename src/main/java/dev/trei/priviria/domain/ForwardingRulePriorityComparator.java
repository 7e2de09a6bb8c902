package dev.trei.priviria.domain;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

/**
 * Orders rules by their priority field in ascending order.
 */
public final class ForwardingRulePriorityComparator implements Comparator {
    @Override
    public final int compare(Object t, Object t2) {
        // Each argument is cast to ForwardingRule, so any other type throws ClassCastException.
        return ComparisonsKt.compareValues(((ForwardingRule) t).getPriority(), ((ForwardingRule) t2).getPriority());
    }
}
