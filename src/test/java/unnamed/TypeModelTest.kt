/*
 * Plain JUnit tests for AnnotatedType's annotation and nullability handling,
 * ReflectJavaArrayType's component types, SignatureMapBuilder's JVM descriptors, active-session
 * lookup and SamResolverHolder's cache creation. Plain is a minimal SimpleType whose copies change
 * only nullability or annotations. Session is an UnwrappedType that reports a chosen active state.
 * base and other are separate empty Annotations that the tests tell apart by identity through
 * assertSame, and type starts out wrapping base.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.resolve.jvm.JvmPrimitiveType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class TypeModelTest {
    private class Plain(override val annotations: Annotations, override val isMarkedNullable: Boolean) : SimpleType() {
        override fun withNullability(newNullability: Boolean) = Plain(annotations, newNullability)
        override fun withAnnotations(newAnnotations: Annotations) = Plain(newAnnotations, isMarkedNullable)
        override fun replaceAnnotations(newAnnotations: Annotations) = withAnnotations(newAnnotations)
    }

    private class Session(private val active: Boolean) : UnwrappedType(), ActiveSession {
        override val annotations = Annotations(emptyList())
        override val isMarkedNullable = false
        override fun replaceAnnotations(newAnnotations: Annotations) = this
        override fun isActive() = active
    }

    private val base = Annotations(emptyList())
    private val other = Annotations(emptyList())
    private val type = AnnotatedType(Plain(base, false), base)

    @Test
    fun annotationsUnchangedGiveTheSameTypeChangedWrapIt() {
        // Passing the current annotations returns the same object. New annotations produce a
        // wrapper whose delegate is type itself rather than a copy.
        assertSame(type, type.withAnnotations(base))
        assertSame(type, type.replaceAnnotations(base))
        val changed = type.withAnnotations(other)
        assertSame(other, changed.annotations)
        assertSame(type, changed.getDelegate())
        assertSame(other, type.replaceAnnotations(other).annotations)
    }

    @Test
    fun nullabilityChangeGoesToTheDelegateAndKeepsAnnotations() {
        // Unchanged nullability returns type itself. A change gives a nullable type that keeps
        // base and leaves type as it was.
        assertSame(type, type.withNullability(false))
        val nullable = type.withNullability(true)
        assertTrue(nullable.isMarkedNullable)
        assertSame(base, nullable.annotations)
        assertFalse(type.isMarkedNullable)
    }

    @Test
    fun arrayComponentForEachKindOfArrayType() {
        // Covers three array shapes. A reference array gives its element class. Array<IntArray>
        // gives an array type whose component is primitive int. The generic array from listArray
        // gives List<String>, which has no component.
        assertEquals(String::class.java, ReflectJavaArrayType(Array<String>::class.java).componentType.reflectType)
        val inner = ReflectJavaArrayType(Array<IntArray>::class.java).componentType
        assertTrue(inner is ReflectJavaArrayType)
        assertEquals(Int::class.javaPrimitiveType, (inner as ReflectJavaArrayType).componentType.reflectType)
        val generic = javaClass.getMethod("listArray").genericReturnType
        val component = ReflectJavaArrayType(generic).componentType
        assertEquals("java.util.List<java.lang.String>", component.reflectType.typeName)
        assertNull(component.componentType)
    }

    @Test(expected = IllegalArgumentException::class)
    fun nonArrayTypeIsRefused() {
        ReflectJavaArrayType(String::class.java)
    }

    /**
     * Public so getMethod can find it; only its generic return type, a generic array type, is
     * read.
     */
    fun listArray(): Array<List<String>> = emptyArray()

    @Test
    fun signatureMapRecordsDescriptorsAndQualifiers() {
        val builder = SignatureMapBuilder()
        builder.ClassBuilder("java/lang/String").apply {
            addMethod("indexOf") {
                addParameter("java/lang/String", Qualifier.NOT_NULL)
                addParameter("I")
                returnsPrimitive(JvmPrimitiveType.INT)
            }
            addMethod("trim") { returns("java/lang/String", Qualifier.NULLABLE) }
            addMethod("clear") {}
        }
        assertEquals(
            listOf("java/lang/String.indexOf(Ljava/lang/String;I)I", "java/lang/String.trim()Ljava/lang/String;",
                "java/lang/String.clear()V"),
            builder.methods.keys.toList()
        )
        val indexOf = builder.methods.getValue("java/lang/String.indexOf(Ljava/lang/String;I)I")
        assertNull(indexOf.returnQualifiers)
        assertEquals(mapOf(0 to Qualifier.NOT_NULL), indexOf.parameterQualifiers[0]!!.qualifiers)
        assertNull(indexOf.parameterQualifiers[1])
        val trim = builder.methods.getValue("java/lang/String.trim()Ljava/lang/String;")
        assertEquals(mapOf(0 to Qualifier.NULLABLE), trim.returnQualifiers!!.qualifiers)
    }

    @Test
    fun onlyAnActiveSessionIsFound() {
        val active = Session(true)
        assertTrue(active.hasActiveSession())
        assertSame(active, active.findActiveSession())
        assertFalse(Session(false).hasActiveSession())
        assertNull(Session(false).findActiveSession())
        assertFalse(type.hasActiveSession())
        assertNull(type.findActiveSession())
    }

    @Test
    fun samResolverHolderCreatesItsCache() {
        var caches = 0
        val storage = object : StorageManager {
            override fun createCache(): MutableMap<Any, Any> = HashMap<Any, Any>().also { caches++ }
        }
        SamResolverHolder(storage, emptyList())
        assertEquals(1, caches)
    }
}
