/*
 * Wraps a simple type so that annotation and nullability changes build new types around the
 * delegate, and returns the current instance when nothing would change.
 */
package unnamed

abstract class DelegatingType(@JvmField val delegate: SimpleType) : TypeBase() {

    override fun getDelegate(): SimpleType = delegate

    override fun replaceAnnotations(newAnnotations: Annotations): UnwrappedType {
        return withAnnotations(newAnnotations)
    }

    override fun withAnnotations(newAnnotations: Annotations): DelegatingType {
        if (newAnnotations === annotations) return this

        return AnnotatedType(this, newAnnotations)
    }

    override fun withNullability(newNullability: Boolean): SimpleType {
        if (newNullability == isMarkedNullable) return this

        // Nullability is changed on the delegate, and then the current annotations are put back
        // onto the result.
        return getDelegate().withNullability(newNullability).withAnnotations(annotations)
    }
}
