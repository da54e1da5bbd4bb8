/*
 * Sets up Glide's caches when the library reads this module: a disk cache named "glide" under the
 * app's internal cache directory, capped at 100 MiB, and an in-memory LRU cache for decoded
 * resources, capped at 20 MiB. No extra components are registered.
 */
package com.welmenex.androidapp.utils.glide;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.module.GlideModule;

public class CustomGlideMoudle implements GlideModule {

    // 100m
    private static final int GLIDE_DISK_CACHE_SIZE = 100 * 1024 * 1024;
    // 20m
    private static final int GLIDE_MEMORY_CACHE_SIZE = 20 * 1024 * 1024;

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        //磁盘缓存配置
        builder.setDiskCache(new InternalCacheDiskCacheFactory(context, "glide", GLIDE_DISK_CACHE_SIZE));
        //内存缓存配置
        builder.setMemoryCache(new LruResourceCache(GLIDE_MEMORY_CACHE_SIZE));
    }

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {

    }


}
