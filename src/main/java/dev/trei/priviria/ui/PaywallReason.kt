package dev.trei.priviria.ui

/** Why the paywall opens: the free-rule limit, or a premium feature (export and import of the rules). */
enum class PaywallReason { RULE_LIMIT, FEATURE }
