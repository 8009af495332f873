/*
 * Makes Glide hand out SvgRequestBuilder instances for every request type and keep its default
 * options as SvgRequestOptions. The as() override is the single factory; asBitmap, asDrawable and
 * every load overload route through it, so the casts to SvgRequestBuilder hold. setRequestOptions
 * wraps any plain RequestOptions into SvgRequestOptions before storing it.
 */
package app.storage.svg;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;

/**
 * Request manager that hands out SvgRequestBuilder requests and wraps plain options in SvgRequestOptions.
 */
public class SvgRequestManager extends RequestManager {
    public SvgRequestManager(
            Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    /**
     * Applies the defaults while holding this instance's lock and answers this manager so calls
     * can chain.
     */
    @Override
    @SuppressWarnings("unchecked")
    public RequestManager applyDefaultRequestOptions(@NonNull RequestOptions requestOptions) {
        synchronized (SvgRequestManager.this) {
            super.applyDefaultRequestOptions(requestOptions);
        }
        return this;
    }

    /**
     * Glide's asBitmap and asDrawable build their builders through as(), which is why the casts in
     * those overrides hold.
     */
    @Override
    @NonNull
    @SuppressWarnings("unchecked")
    public RequestBuilder as(@NonNull Class resourceClass) {
        return new SvgRequestBuilder<>(glide, this, resourceClass, context);
    }

    @NonNull
    @Override
    public RequestBuilder asBitmap() {
        return (SvgRequestBuilder) super.asBitmap();
    }

    @NonNull
    @Override
    public RequestBuilder asDrawable() {
        return (SvgRequestBuilder) super.asDrawable();
    }

    @NonNull
    @Override
    public RequestBuilder load(@Nullable Drawable drawable) {
        // Starts from the drawable builder and sets the drawable as its model.
        return (SvgRequestBuilder) asDrawable().load(drawable);
    }

    @NonNull
    @Override
    public RequestBuilder load(@Nullable Uri uri) {
        // The model is set on the builder, and that same builder is returned, rather than the
        // value load hands back.
        RequestBuilder builder = asDrawable();
        builder.load(uri);
        return (SvgRequestBuilder) builder;
    }

    @NonNull
    @Override
    public RequestBuilder load(@Nullable File file) {
        RequestBuilder builder = asDrawable();
        builder.load(file);
        return (SvgRequestBuilder) builder;
    }

    @NonNull
    @Override
    public RequestBuilder load(@Nullable Integer resourceId) {
        return (SvgRequestBuilder) asDrawable().load(resourceId);
    }

    @NonNull
    @Override
    public RequestBuilder load(@Nullable Object model) {
        // Also serves models of types with no dedicated overload, always decoding to a Drawable.
        RequestBuilder builder = asDrawable();
        builder.load(model);
        return (SvgRequestBuilder) builder;
    }

    @NonNull
    @Override
    public RequestBuilder load(@Nullable String string) {
        RequestBuilder builder = asDrawable();
        builder.load(string);
        return (SvgRequestBuilder) builder;
    }

    /**
     * Copies plain options into a fresh SvgRequestOptions through applyOptions so later code can
     * treat the stored options as SvgRequestOptions; options already of that type are stored as
     * they are.
     */
    @Override
    protected void setRequestOptions(@NonNull RequestOptions options) {
        if (options instanceof SvgRequestOptions) {
            super.setRequestOptions(options);
        } else {
            super.setRequestOptions(new SvgRequestOptions()
                    .applyOptions(options));
        }
    }
}
