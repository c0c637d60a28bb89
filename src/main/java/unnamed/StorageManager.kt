/*
 * By default, createCache returns a new thread-safe map on each call.
 */
package unnamed

import java.util.concurrent.ConcurrentHashMap

interface StorageManager {
    fun createCache(): MutableMap<Any, Any> = ConcurrentHashMap()
}

interface SamResolverProvider
