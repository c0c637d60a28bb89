// Stand-in for Universal Image Loader's DiskCache type (the app's disk cache is handed to the configuration as one).
package com.nostra13.universalimageloader.cache.disc;

public interface DiskCache {
}
