/*
 * Exposes a type system model and an overriding utility, plus one shared checker built on the
 * default model.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.resolve.OverridingUtil

interface TypeContext : TypeSystemProvider {
    companion object {
        val typeContext: TypeCheckerImpl = TypeCheckerImpl(TypeSystemModel.Default)
    }

    val typeSystemModel: TypeSystemModel
    val overridingUtil: OverridingUtil
}
