package routekeys

import reflection.fullName
import kotlin.reflect.KClass

/**
 * Key identified by the type's full name rather than the KClass instance.
 */
public class TypeKey(public val type: KClass<*>) : Qualifier {
    override val value: String = type.fullName()

    // Two keys are equal when they resolve to the same type name.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Exact class match, so a subclass of TypeKey never equals a TypeKey.
        if (other == null || TypeKey::class != other::class) return false
        other as TypeKey
        if (value != other.value) return false
        return true
    }

    /**
     * Hashes the same name equals compares, keeping the two consistent.
     */
    override fun hashCode(): Int = value.hashCode()

    override fun toString(): String = "q:'$value'"
}
