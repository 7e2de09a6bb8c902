package dev.trei.priviria.domain

/**
 * What the user can use.
 *  - [billingReady] = false ‚áí full access.
 *  - otherwise, without [premium] ‚áí at most [freeRules] enabled rules without premium features,
 *    and no notification, call or alert sources.
 */
public data class Entitlements(
    public val billingReady: Boolean,
    public val premium: Boolean,
    public val freeRules: Int,
) {
    /** Whether the given source may be used. */
    public fun allowsSource(source: SourceType): Boolean = source !in gatedSources || hasPremiumAccess()

    /** Whether the user has Pro access (or billing is not ready). */
    public fun hasPremiumAccess(): Boolean = !billingReady || premium

    /** Whether [feature] may be used: every premium feature comes with Pro access. */
    public fun isUnlocked(feature: PremiumFeature): Boolean = hasPremiumAccess()

    /** Which premium features this single rule uses right now. */
    public fun premiumFeaturesUsed(rule: ForwardingRule): Set<PremiumFeature> {
        // Pro or no billing means nothing counts as premium, so no rule is ever locked.
        if (hasPremiumAccess()) return emptySet()
        val used = mutableSetOf<PremiumFeature>()
        if (rule.sources.any { !allowsSource(it) }) used += PremiumFeature.SOURCES
        val filters = rule.filters
        if (!filters.bodyRegex.isNullOrBlank()) used += PremiumFeature.REGEX
        // A blank template or the default one is free; any other text counts as a template
        // feature.
        if (!rule.template.isNullOrBlank() && rule.template != DEFAULT_TEMPLATE) {
            used += PremiumFeature.TEMPLATES
        }
        // Any time window, or any set of days other than all seven, counts as a schedule.
        if (filters.activeWindow != null || filters.activeDays != Weekday.entries.toSet()) {
            used += PremiumFeature.SCHEDULE
        }
        return used
    }

    /**
     * Splits the enabled [rules] into the ones kept running and the locked rest. Pro keeps
     * everything. Otherwise the rules with no premium feature are kept, sorted for evaluation,
     * up to [freeRules]. Disabled rules are in neither part.
     */
    public fun applyFreeRuleLimit(rules: List<ForwardingRule>): FreeLimitResult {
        val enabled = rules.filter { it.enabled }
        if (hasPremiumAccess()) return FreeLimitResult(enabled, emptyList())
        // Rules using a premium feature are locked outright, even if fewer than freeRules free
        // rules exist.
        val free = enabled.filter { premiumFeaturesUsed(it).isEmpty() }
        // Sorting before take decides which free rules survive; with freeRules 2 and three free
        // rules, the third in evaluation order is locked.
        val kept = free.sortedForEvaluation().take(freeRules)
        // The locked list holds every enabled rule not kept, keeping the input order.
        return FreeLimitResult(kept, enabled.minus(kept.toSet()))
    }

    private companion object {
        /**
         * Must stay equal to the app's default template, or untouched rules would count as
         * premium.
         */
        const val DEFAULT_TEMPLATE = "From: {sender}\n{body}"

        val gatedSources = setOf(SourceType.NOTIFICATION, SourceType.CALL, SourceType.ALERT)
    }
}
