/*
 * Declares hooks keyed by class descriptors, including a cached type of T and supertype
 * registration.
 */
package unnamed

// Uses the default implementations inherited from TypeSystemOperations.
interface TypeSystemContext<T : Any> : TypeSystemOperations {

    /**
     * Caching stays on unless an implementation overrides this.
     */
    fun isCacheEnabled(): Boolean = true

    fun findCachedType(classDescriptor: ClassDescriptor): T?

    fun getInternalName(classDescriptor: ClassDescriptor): String? = null

    fun transformType(kotlinType: KotlinType): KotlinType? = null

    fun getFqName(classDescriptor: ClassDescriptor): String?

    fun registerSupertype(supertype: KotlinType, parent: ClassDescriptor)

    fun commonSupertype(ktTypes: Collection<KotlinType>): KotlinType
}
