package dev.trei.priviria.ui

/**
 * Why the paywall opens: the free-rule limit, a premium source in a rule, or another premium feature
 * (export and import of the rules, a rule's premium filters).
 */
enum class PaywallReason { RULE_LIMIT, SOURCES, FEATURE }
