/*
 * Collects JVM method signatures, each with optional qualifiers for every position, into a map
 * that keeps insertion order. A ClassBuilder fixes the class name. addMethod runs a MethodBuilder
 * block, and build then turns the name, parameter types and return type into a key through
 * SignatureBuildingComponents. The stored MethodSignature holds the return qualifiers and the
 * parameter qualifiers in order.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.load.kotlin.SignatureBuildingComponents
import kotlin.reflect.jvm.internal.impl.resolve.jvm.JvmPrimitiveType

class SignatureMapBuilder {
    /**
     * Adding the same signature twice overwrites the earlier entry but keeps its original
     * position.
     */
    val methods: MutableMap<String, MethodSignature> = LinkedHashMap()

    inner class ClassBuilder(val className: String) {
        fun addMethod(name: String, block: MethodBuilder.() -> Unit) {
            val method = MethodBuilder(name)
            method.block()
            val (signature, methodSignature) = method.build()
            methods[signature] = methodSignature
        }

        inner class MethodBuilder(val functionName: String) {
            val parameters = ArrayList<Pair<String, QualifiersMap?>>()
            /**
             * Starts as void with no qualifiers until returns or returnsPrimitive is called.
             */
            var returnType: Pair<String, QualifiersMap?> = "V" to null

            /**
             * With no qualifiers this stores null; otherwise the qualifiers are keyed by position,
             * so (a, b) becomes {0=a, 1=b}.
             */
            fun addParameter(type: String, vararg qualifiers: Qualifier) {
                parameters.add(
                    type to (
                            if (qualifiers.isEmpty()) null
                            else qualifiers.withIndex().associate { it.index to it.value }.let(::QualifiersMap)
                            )
                )
            }

            /**
             * Only the type strings feed the descriptor; the qualifier halves go into
             * MethodSignature in parameter order.
             */
            fun build() = SignatureBuildingComponents.INSTANCE.signature(
                className,
                SignatureBuildingComponents.INSTANCE.jvmDescriptor(functionName, parameters.map { it.first }, returnType.first)
            ) to MethodSignature(returnType.second, parameters.map { it.second })

            fun returns(type: String, vararg qualifiers: Qualifier) {
                // Unlike addParameter, passing no qualifiers here gives an empty QualifiersMap
                // rather than null.
                returnType = type to qualifiers.withIndex().associate { it.index to it.value }.let(::QualifiersMap)
            }

            fun returnsPrimitive(type: JvmPrimitiveType) {
                // Primitive returns take the type's descriptor and carry no qualifiers.
                returnType = type.desc to null
            }

        }
    }


}
