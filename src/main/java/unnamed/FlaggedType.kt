/*
 * Pairs a KotlinType with a flag saying whether it is nullable.
 */
package unnamed

class FlaggedType(val type: KotlinType, val isNullable: Boolean)
