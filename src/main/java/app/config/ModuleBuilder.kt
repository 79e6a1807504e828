/*
 * Collects definitions keyed by a mapping string, with sets for eager instance factories and extra
 * qualifiers. Duplicate keys are rejected unless the caller passes override.
 */
package app.config

import java.util.HashMap
import java.util.HashSet
import routekeys.Qualifier
import instance.InstanceFactory
import instance.LandingItem

class ModuleBuilder(val allowOverride: Boolean = false) {
    var eagerInstances = hashSetOf<InstanceFactory<*>>()
    val definitions = HashMap<String, LandingItem<*>>()
    val secondaryTypes = HashSet<Qualifier>()

    @PublishedApi
    internal fun addDefinition(mapping: String, factory: LandingItem<*>, override: Boolean) {
        // If override is false and the key is already taken, this throws, so the earlier
        // definition stays in place. Otherwise the new factory replaces any existing one.
        if (!override && definitions.containsKey(mapping)) {
            DefinitionErrors.throwDefinitionOverride(factory, mapping)
        }

        definitions[mapping] = factory
    }
}
