/*
 * Builds and throws the Koin DefinitionOverrideException raised when a mapping key already holds a
 * definition, naming both the definition and the key.
 */
package app.config

import org.koin.core.error.DefinitionOverrideException
import instance.LandingItem

object DefinitionErrors {

    @PublishedApi
    internal fun throwDefinitionOverride(
        factory: LandingItem<*>,
        mapping: String
    ) : Nothing {
        throw DefinitionOverrideException(
            "Already existing definition for ${factory.definition} at $mapping"
        )
    }
}
