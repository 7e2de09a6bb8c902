package dev.trei.priviria.domain;

import java.util.Comparator;

import ordering.ValueOrder;

/**
 * Orders rules by their id field in ascending order.
 */
public final class ForwardingRulePriorityComparator implements Comparator {
    @Override
    public final int compare(Object t, Object t2) {
        // Each argument is cast to ForwardingRule, so any other type throws ClassCastException.
        return ValueOrder.compare(((ForwardingRule) t).id, ((ForwardingRule) t2).id);
    }
}
