// Stand-in for Universal Image Loader's MemoryCache type (the app's memory cache is handed to the configuration as one).
package com.nostra13.universalimageloader.cache.memory;

public interface MemoryCache {
}
