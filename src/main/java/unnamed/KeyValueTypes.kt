/*
 * Marker interface with type parameters K and V and no members.
 */
package unnamed

interface KeyValueTypes<K, V>
