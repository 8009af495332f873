/*
 * Narrows the return type of Glide's RequestOptions builder methods to SvgRequestOptions so
 * chained calls keep this type. Each override calls the superclass and casts the result, which
 * holds because those methods return this instance or a clone of it. SvgRequestManager relies on
 * applyOptions to turn plain options into this class.
 */
package app.storage.svg;

import androidx.annotation.NonNull;

import android.graphics.Bitmap;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

public final class SvgRequestOptions extends RequestOptions implements Cloneable {
    @NonNull
    @Override
    public SvgRequestOptions clone() {
        return (SvgRequestOptions) super.clone();
    }

    @NonNull
    @Override
    public SvgRequestOptions centerCrop() {
        // Adds a center-crop transformation and answers this same options object for chaining.
        return (SvgRequestOptions) super.centerCrop();
    }

    @NonNull
    @Override
    public SvgRequestOptions centerInside() {
        return (SvgRequestOptions) super.centerInside();
    }

    @NonNull
    @Override
    public SvgRequestOptions circleCrop() {
        return (SvgRequestOptions) super.circleCrop();
    }

    @NonNull
    @Override
    public SvgRequestOptions override(int width, int height) {
        return (SvgRequestOptions) super.override(width, height);
    }

    @NonNull
    @Override
    public SvgRequestOptions sizeMultiplier(float sizeMultiplier) {
        return (SvgRequestOptions) super.sizeMultiplier(sizeMultiplier);
    }

    @NonNull
    @Override
    public SvgRequestOptions skipMemoryCache(boolean skipMemoryCache) {
        // true makes the request bypass the memory cache for this load.
        return (SvgRequestOptions) super.skipMemoryCache(skipMemoryCache);
    }

    @NonNull
    @Override
    public SvgRequestOptions dontAnimate() {
        // Turns off the transition when the resource is shown.
        return (SvgRequestOptions) super.dontAnimate();
    }

    @NonNull
    @Override
    public SvgRequestOptions fallback(int fallbackId) {
        // fallback shows its resource when the model is null; placeholder shows while loading.
        return (SvgRequestOptions) super.fallback(fallbackId);
    }

    @NonNull
    @Override
    public SvgRequestOptions placeholder(int placeholderId) {
        return (SvgRequestOptions) super.placeholder(placeholderId);
    }

    @NonNull
    @Override
    public SvgRequestOptions fitCenter() {
        return (SvgRequestOptions) super.fitCenter();
    }

    @NonNull
    @Override
    public SvgRequestOptions dontTransform() {
        // Drops any transformations already set on these options.
        return (SvgRequestOptions) super.dontTransform();
    }

    @NonNull
    @Override
    public SvgRequestOptions onlyRetrieveFromCache(boolean flag) {
        // true makes the load fail rather than fetch from the network when nothing is cached.
        return (SvgRequestOptions) super.onlyRetrieveFromCache(flag);
    }

    @NonNull
    @Override
    public SvgRequestOptions transform(@NonNull Transformation<Bitmap> transformation) {
        return (SvgRequestOptions) super.transform(transformation);
    }

    @SuppressWarnings("unchecked")
    @SafeVarargs
    @Deprecated
    @NonNull
    @Override
    public final SvgRequestOptions transforms(@NonNull Transformation<Bitmap>... transformations) {
        return (SvgRequestOptions) super.transforms(transformations);
    }

    @NonNull
    @Override
    public SvgRequestOptions lock() {
        return (SvgRequestOptions) super.lock();
    }

    @NonNull
    @Override
    public SvgRequestOptions decode(@NonNull Class<?> resourceClass) {
        // Sets the resource class used for the cache key, e.g. Bitmap.class.
        return (SvgRequestOptions) super.decode(resourceClass);
    }

    @NonNull
    @Override
    public SvgRequestOptions diskCacheStrategy(@NonNull DiskCacheStrategy diskCacheStrategy) {
        // Picks which forms of the resource are kept in the disk cache.
        return (SvgRequestOptions) super.diskCacheStrategy(diskCacheStrategy);
    }

    @NonNull
    @Override
    public SvgRequestOptions downsample(@NonNull DownsampleStrategy strategy) {
        // Chooses how large images are scaled down while decoding.
        return (SvgRequestOptions) super.downsample(strategy);
    }

    @NonNull
    @Override
    public SvgRequestOptions signature(@NonNull Key key) {
        // A different key value gives a different cache entry for the same model.
        return (SvgRequestOptions) super.signature(key);
    }

    @NonNull
    @Override
    public <Y> SvgRequestOptions set(@NonNull Option<Y> key, @NonNull Y value) {
        // Stores a typed decoder option; the generic Y ties the value's type to the option's key.
        return (SvgRequestOptions) super.set(key, value);
    }

    /**
     * Same body as apply; SvgRequestManager calls this name when copying plain options into a new
     * instance.
     */
    @NonNull
    public SvgRequestOptions applyOptions(@NonNull BaseRequestOptions<?> options) {
        return (SvgRequestOptions) super.apply(options);
    }

    @NonNull
    @Override
    public SvgRequestOptions apply(@NonNull BaseRequestOptions<?> options) {
        // Merges the given options into this one; the other object is left unchanged.
        return (SvgRequestOptions) super.apply(options);
    }

    @NonNull
    @Override
    public SvgRequestOptions timeout(int timeout) {
        // The timeout is in milliseconds, so 5000 waits five seconds.
        return (SvgRequestOptions) super.timeout(timeout);
    }

    @NonNull
    @Override
    public SvgRequestOptions priority(@NonNull Priority priority) {
        // Decides which queued requests Glide starts first.
        return (SvgRequestOptions) super.priority(priority);
    }
}
