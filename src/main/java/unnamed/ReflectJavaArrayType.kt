/*
 * Wraps a reflection Type that must be an array and exposes its element type as a JavaType, with
 * no annotations.
 */
package unnamed

import java.lang.reflect.GenericArrayType
import java.lang.reflect.Type

class ReflectJavaArrayType(override val reflectType: Type) : JavaType(), JavaAnnotated {
    /**
     * Generic arrays use genericComponentType and array classes use componentType; for example,
     * String[] gives String. Any other type throws during construction.
     */
    override val componentType: JavaType = when {
        reflectType is GenericArrayType -> JavaType.Factory.create(reflectType.genericComponentType)
        reflectType is Class<*> && reflectType.isArray -> JavaType.Factory.create(reflectType.componentType)
        else ->
            throw IllegalArgumentException("Not an array type (${reflectType.javaClass}): $reflectType")
    }

    override val annotations get() = emptyList<Nothing>()
    override val isDeprecated get() = false
}
