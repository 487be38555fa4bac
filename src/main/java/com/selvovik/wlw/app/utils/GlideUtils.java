/*
 * Loads a URL into an ImageView through Glide, bound to the application context rather than to a
 * screen. It offers three fixed variants that differ only in their caching and in the drawable
 * shown while loading or on error. Callers get the shared instance from createGlideEngine and then
 * call one load method per image.
 */
package com.selvovik.wlw.app.utils;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.selvovik.wlw.R;
import com.selvovik.wlw.app.MyApplication;

import org.jetbrains.annotations.Nullable;

public class GlideUtils {
    private static GlideUtils instance;

    /**
     * Creates the single instance lazily. The second null check inside the class lock keeps two
     * racing first callers from each building one.
     */
    public static GlideUtils createGlideEngine() {
        if (instance == null) {
            synchronized (GlideUtils.class) {
                if (instance == null) {
                    instance = new GlideUtils();
                }
            }
        }
        return instance;
    }

    /**
     * Keeps the image on disk (DiskCacheStrategy.ALL) but skips the memory cache, so a repeat bind
     * reads the image back from disk instead of reusing a decoded copy.
     */
    public void loadImageCache(@Nullable String url, @NonNull ImageView imageView) {
        Glide.with(MyApplication.getInstance())
                .load(url)
                .placeholder(R.color.transparent)
                .error(R.color.transparent)
                .priority(Priority.HIGH)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .skipMemoryCache(true)
                .into(imageView);
    }

    /**
     * Writes nothing to disk but may reuse decoded images from memory, which is the opposite of
     * loadImageCache.
     */
    public void loadImageNomal(@Nullable String url, @NonNull ImageView imageView) {
        Glide.with(MyApplication.getInstance())
                .load(url)
                .placeholder(R.color.transparent)
                .error(R.color.transparent)
                .priority(Priority.HIGH)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(false)
                .into(imageView);
    }
    /**
     * Uses the same caching as loadImageNomal but shows the circular default avatar both while
     * loading and when the load fails.
     */
    public void loadImageHeader(@Nullable String url, @NonNull ImageView imageView) {
        Glide.with(MyApplication.getInstance())
                .load(url)
                .placeholder(R.mipmap.avatar_default_circular)
                .error(R.mipmap.avatar_default_circular)
                .priority(Priority.HIGH)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(false)
                .into(imageView);
    }
}
