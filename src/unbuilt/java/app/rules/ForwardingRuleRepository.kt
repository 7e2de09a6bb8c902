package app.rules

import app.ads2.RuleEntity
import app.ads2.FocusHolder
import app.network.SecretStore
import security.DecryptionException
import dev.trei.priviria.domain.ForwardingRule
import dev.trei.priviria.domain.RuleFilters
import dev.trei.priviria.domain.DestinationJson
import app.priviria.ui.ClickableRow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class ForwardingRuleRepository(
    private val dao: FocusHolder,
    private val secretStore: SecretStore,
) {
    fun observeRules(): Flow<List<ForwardingRule>> {
        // Each emission decrypts every rule; a failed decryption yields a flagged rule instead of
        // ending the flow.
        return dao.observeAll().map { rules -> rules.map { it.toDecryptedRule() } }
    }

    suspend fun loadRules(): List<ForwardingRule> =
        dao.loadAll().map { it.toDecryptedRule() }

    suspend fun findRuleById(id: Long): ForwardingRule? =
        dao.findById(id)?.toDecryptedRule()

    fun RuleEntity.toDecryptedRule(): ForwardingRule {
        return try {
            copy(destinations = secretStore.decrypt(destinations)).toForwardingRule()
        } catch (exception: DecryptionException) {
            // Destinations that cannot be decrypted are dropped and the rule is flagged for a new destination.
            copy(destinations = DestinationJson.encodeDestinations(emptyList()), needsDestination = true)
                .toForwardingRule()
        }
    }

    suspend fun updateRuleSource(id: Long, source: ClickableRow) {
        // An unknown id returns without writing anything.
        val rule = findRuleById(id) ?: return
        // Only destinations whose id equals source.id are replaced; if none match, the rule is
        // still rewritten with its destinations unchanged.
        val updated = rule.copy(destinations = rule.destinations.map { if (it.id == source.id) source else it })
        updateRule(updated)
    }

    suspend fun updateRule(rule: ForwardingRule) {
        val plainFilters = DestinationJson.json.encodeToString(RuleFilters.serializer(), rule.filters)
        val plainDestinations = DestinationJson.encodeDestinations(rule.destinations)
        // Only destinations are encrypted before storage; filters and source types are written as
        // plain JSON. The copy swaps the plain destinations for their ciphertext, which is the one
        // field toDecryptedRule decrypts.
        dao.update(
            RuleEntity(
                id = rule.id,
                name = rule.name,
                enabled = rule.enabled,
                priority = rule.priority,
                sourceTypes = DestinationJson.json.encodeToString(
                    DestinationJson.sourceTypeListSerializer,
                    rule.sources
                ),
                filters = plainFilters,
                smtpProfileId = rule.template,
                destinations = plainDestinations,
                needsDestination = rule.needsDestination,
                notifyResults = rule.notifyResults,
                updatedAtMillis = rule.updatedAtMillis,
            ).copy(destinations = secretStore.encrypt(plainDestinations))
        )
    }
}
