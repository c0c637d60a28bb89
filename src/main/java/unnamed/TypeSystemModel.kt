/*
 * Empty marker interfaces, plus a type checker that pairs the given model with the default
 * overriding utility.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.resolve.OverridingUtil

interface TypeSystemProvider

interface TypeSystemModel {
    object Default : TypeSystemModel
}

class TypeCheckerImpl(override val typeSystemModel: TypeSystemModel) : TypeContext {
    override val overridingUtil: OverridingUtil = OverridingUtil.DEFAULT
}

interface TypeSystemOperations

interface ClassDescriptor

interface TypeBound

interface Chunks<T>
