/*
 * Maps forwarding rules to and from stored rule rows, keeping each rule's destination list
 * encrypted in storage. Every read path (observe, load, find by id) decrypts through
 * toDecryptedRule, and every write path (save, updateDestination, updateRule) serializes and
 * encrypts through toEntity.
 */
package app.rules

import app.ads2.RuleEntity
import storage.RuleDao
import app.network.SecretStore
import app.security.SecretDecryptionException
import dev.trei.priviria.domain.ForwardingRule
import dev.trei.priviria.domain.RuleFilters
import dev.trei.priviria.domain.DestinationJson
import dev.trei.priviria.domain.Destination
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class ForwardingRuleRepository(
    private val dao: RuleDao,
    private val secretStore: SecretStore,
) {
    fun observeRules(): Flow<List<ForwardingRule>> {
        // Each DAO emission is mapped as a whole list, so a rule whose destinations fail to
        // decrypt still appears, flagged, rather than ending the flow.
        return dao.observeAll().map { rules -> rules.map { it.toDecryptedRule() } }
    }

    suspend fun loadRules(): List<ForwardingRule> =
        dao.loadAll().map { it.toDecryptedRule() }

    suspend fun findRuleById(id: Long): ForwardingRule? =
        dao.findById(id)?.toDecryptedRule()

    fun RuleEntity.toDecryptedRule(): ForwardingRule {
        return try {
            // The decrypted JSON replaces the encrypted column in a copy before conversion.
            copy(destinations = secretStore.decrypt(destinations)).toForwardingRule()
        } catch (exception: SecretDecryptionException) {
            // Destinations that cannot be decrypted are dropped and the rule is flagged for a new destination.
            copy(destinations = DestinationJson.encodeDestinations(emptyList()), needsDestination = true)
                .toForwardingRule()
        }
    }

    suspend fun updateDestination(id: Long, source: Destination) {
        // A missing rule makes this a no-op.
        val rule = findRuleById(id) ?: return
        // Destinations are matched by id: for [A(id 1), B(id 2)] and a source with id 2 the list
        // becomes [A, source]; if no id matches, the unchanged list is written back.
        val updated = rule.copy(destinations = rule.destinations.map { if (it.id == source.id) source else it })
        updateRule(updated)
    }

    /** Stores [rule]: one not stored yet (id 0) is inserted under a new id, others are rewritten. Returns the id. */
    suspend fun save(rule: ForwardingRule): Long =
        if (rule.id == 0L) dao.insert(toEntity(rule)) else rule.id.also { updateRule(rule) }

    suspend fun updateRule(rule: ForwardingRule) {
        dao.update(toEntity(rule))
    }

    private fun toEntity(rule: ForwardingRule): RuleEntity {
        // Filters and sources stay plain JSON; only the destination list is encrypted, applied
        // last through copy.
        val plainFilters = DestinationJson.json.encodeToString(RuleFilters.serializer(), rule.filters)
        val plainDestinations = DestinationJson.encodeDestinations(rule.destinations)
        return (
            RuleEntity(
                id = rule.id,
                name = rule.name,
                enabled = rule.enabled,
                priority = rule.priority,
                sources = DestinationJson.json.encodeToString(
                    DestinationJson.sourceTypeListSerializer,
                    rule.sources.toList()
                ),
                filters = plainFilters,
                template = rule.template,
                destinations = plainDestinations,
                needsDestination = rule.needsDestination,
                notifyResults = rule.notifyResults,
                updatedAtMillis = rule.updatedAtMillis,
            ).copy(destinations = secretStore.encrypt(plainDestinations))
        )
    }
}
