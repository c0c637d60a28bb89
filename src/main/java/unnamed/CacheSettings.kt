package unnamed

/** Marks a holder of cache limits. */
interface CacheSettings
