// Stand-in for Universal Image Loader's ImageLoaderConfiguration: the app calls its Builder by names the served jar
// lacks (o0Ooooo = disk cache, ooOoO0O = memory cache, oo0oOooo = build).
package com.nostra13.universalimageloader.core;

import android.content.Context;

import com.nostra13.universalimageloader.cache.disc.DiskCache;
import com.nostra13.universalimageloader.cache.memory.MemoryCache;

public final class ImageLoaderConfiguration {
    public final Context context;
    public final DiskCache diskCache;
    public final MemoryCache memoryCache;

    private ImageLoaderConfiguration(Builder builder) {
        context = builder.context;
        diskCache = builder.diskCache;
        memoryCache = builder.memoryCache;
    }

    public static class Builder {
        private final Context context;
        private DiskCache diskCache;
        private MemoryCache memoryCache;

        public Builder(Context context) {
            this.context = context.getApplicationContext();
        }

        public Builder o0Ooooo(DiskCache diskCache) {
            this.diskCache = diskCache;
            return this;
        }

        public Builder ooOoO0O(MemoryCache memoryCache) {
            this.memoryCache = memoryCache;
            return this;
        }

        public ImageLoaderConfiguration oo0oOooo() {
            return new ImageLoaderConfiguration(this);
        }
    }
}
