/*
 * Builds a small type hierarchy. Any UnwrappedType unwraps to itself, and SimpleType adds copies
 * with changed nullability or annotations. TypeBase reads annotations and nullability from
 * getDelegate(), while AnnotatedType replaces the annotations with its own list.
 */
package unnamed

abstract class KotlinType {
    abstract val annotations: Annotations
    abstract val isMarkedNullable: Boolean

    abstract fun unwrap(): UnwrappedType
}

abstract class UnwrappedType : KotlinType() {
    /**
     * Final, so no subclass can return a different object.
     */
    final override fun unwrap(): UnwrappedType = this

    abstract fun replaceAnnotations(newAnnotations: Annotations): UnwrappedType
}

abstract class SimpleType : UnwrappedType() {
    abstract fun withNullability(newNullability: Boolean): SimpleType

    abstract fun withAnnotations(newAnnotations: Annotations): SimpleType
}

// A simple type that takes what it does not change from the type it wraps
abstract class TypeBase : SimpleType() {
    abstract fun getDelegate(): SimpleType

    override val annotations: Annotations get() = getDelegate().annotations
    override val isMarkedNullable: Boolean get() = getDelegate().isMarkedNullable
}

class AnnotatedType(delegate: SimpleType, override val annotations: Annotations) : DelegatingType(delegate)

class Annotations(val entries: List<Annotation>)

interface ActiveSession {
    fun isActive(): Boolean
}
