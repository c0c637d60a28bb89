/*
 * Wraps a reflection Type. The factory picks the array wrapper for generic arrays and array
 * classes, and the plain wrapper, whose componentType stays null, for everything else.
 */
package unnamed

import java.lang.reflect.GenericArrayType
import java.lang.reflect.Type

abstract class JavaType {
    abstract val reflectType: Type

    // Only an array type has a component type
    open val componentType: JavaType? get() = null

    companion object Factory {
        fun create(type: Type): JavaType =
            if (type is GenericArrayType || type is Class<*> && type.isArray) ReflectJavaArrayType(type)
            else ReflectJavaPlainType(type)
    }
}

private class ReflectJavaPlainType(override val reflectType: Type) : JavaType()

interface JavaAnnotated {
    val annotations: Collection<Annotation>
    val isDeprecated: Boolean
}
