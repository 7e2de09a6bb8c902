package dev.trei.priviria.ui

/**
 * Why the paywall opens: the free-rule limit, a premium source in a rule, another premium feature
 * (export and import of the rules, a rule's premium filters, the app lock), the used relay quota, or
 * the user's own look at the plans.
 */
enum class PaywallReason { RULE_LIMIT, SOURCES, FEATURE, QUOTA, BROWSE }
