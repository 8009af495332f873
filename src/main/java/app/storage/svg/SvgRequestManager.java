package app.storage.svg;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import f.e.a.Glide;
import f.e.a.RequestBuilder;
import f.e.a.RequestManager;
import f.e.a.m.m;
import f.e.a.p.RequestOptions;

import java.io.File;

/**
 * Request manager that hands out SvgRequestBuilder requests and wraps plain options in SvgRequestOptions.
 */
public class SvgRequestManager extends RequestManager {
    public SvgRequestManager(
            Glide glide, f.e.a.m.h lifecycle, m treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    @SuppressWarnings("unchecked")
    public RequestManager d(@NonNull RequestOptions requestOptions) {
        synchronized (SvgRequestManager.this) {
            super.d(requestOptions);
        }
        return this;
    }

    @Override
    @NonNull
    @SuppressWarnings("unchecked")
    public RequestBuilder f(@NonNull Class resourceClass) {
        return new SvgRequestBuilder<>(g_3, this, resourceClass, h);
    }

    @NonNull
    @Override
    public RequestBuilder k() {
        return (SvgRequestBuilder) super.k();
    }

    @NonNull
    @Override
    public RequestBuilder l() {
        return (SvgRequestBuilder) super.l();
    }

    @NonNull
    @Override
    public RequestBuilder o(@Nullable Drawable drawable) {
        return (SvgRequestBuilder) l().U(drawable);
    }

    @NonNull
    @Override
    public RequestBuilder p(@Nullable Uri uri) {
        RequestBuilder builder = l();
        builder.V(uri);
        return (SvgRequestBuilder) builder;
    }

    @NonNull
    @Override
    public RequestBuilder q(@Nullable File file) {
        RequestBuilder builder = l();
        builder.W(file);
        return (SvgRequestBuilder) builder;
    }

    @NonNull
    @Override
    public RequestBuilder t(@Nullable Integer resourceId) {
        return (SvgRequestBuilder) l().X(resourceId);
    }

    @NonNull
    @Override
    public RequestBuilder u(@Nullable Object model) {
        RequestBuilder builder = l();
        builder.Y(model);
        return (SvgRequestBuilder) builder;
    }

    @NonNull
    @Override
    public RequestBuilder v(@Nullable String string) {
        RequestBuilder builder = l();
        builder.Z(string);
        return (SvgRequestBuilder) builder;
    }

    @Override
    public void y(@NonNull RequestOptions options) {
        if (options instanceof SvgRequestOptions) {
            super.y(options);
        } else {
            super.y(new SvgRequestOptions()
                    .applyOptions(options));
        }
    }
}
