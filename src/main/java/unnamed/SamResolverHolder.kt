/*
 * Keeps the given resolvers and has the storage manager create a cache at construction.
 */
package unnamed

class SamResolverHolder(storageManager: StorageManager, samWithReceiverResolvers: Iterable<Any>)
    : SamResolverProvider
{
    @JvmField
    val resolvers: Iterable<Any> = samWithReceiverResolvers

    init {
        storageManager.createCache()
    }
}
