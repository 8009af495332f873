package app.storage.svg;

import androidx.annotation.NonNull;

import f.e.a.f_2;
import f.e.a.l.l;
import f.e.a.l.n;
import f.e.a.l.s;
import f.e.a.l.u.k;
import f.e.a.p.BaseRequestOptions;
import f.e.a.p.RequestOptions;

public final class SvgRequestOptions extends RequestOptions implements Cloneable {
    @Override
    public BaseRequestOptions f_5() {
        return (SvgRequestOptions) super.f_5();
    }

    @Override
    public BaseRequestOptions c() {
        return (SvgRequestOptions) super.c();
    }

    @Override
    public BaseRequestOptions d() {
        return (SvgRequestOptions) super.d();
    }

    @Override
    public BaseRequestOptions e() {
        return (SvgRequestOptions) super.e();
    }

    @Override
    public BaseRequestOptions u(int width, int height) {
        return (SvgRequestOptions) super.u(width, height);
    }

    @Override
    public BaseRequestOptions B(float sizeMultiplier) {
        return (SvgRequestOptions) super.B(sizeMultiplier);
    }

    @Override
    public BaseRequestOptions C(boolean skipMemoryCache) {
        return (SvgRequestOptions) super.C(skipMemoryCache);
    }

    @Override
    public BaseRequestOptions o() {
        return (SvgRequestOptions) super.o();
    }

    @Override
    public BaseRequestOptions l(int fallbackId) {
        return (SvgRequestOptions) super.l(fallbackId);
    }

    @Override
    public BaseRequestOptions k(int placeholderId) {
        return (SvgRequestOptions) super.k(placeholderId);
    }

    @Override
    public BaseRequestOptions s() {
        return (SvgRequestOptions) super.s();
    }

    @Override
    public BaseRequestOptions p() {
        return (SvgRequestOptions) super.p();
    }

    @Override
    public BaseRequestOptions I(boolean flag) {
        return (SvgRequestOptions) super.I(flag);
    }

    @Override
    public BaseRequestOptions D(@NonNull s transformation) {
        return (SvgRequestOptions) E(transformation, true);
    }

    @SuppressWarnings("unchecked")
    @SafeVarargs
    @Deprecated
    @Override
    public final BaseRequestOptions H(@NonNull s... transformations) {
        return (SvgRequestOptions) super.H(transformations);
    }

    @Override
    public BaseRequestOptions n() {
        z = true;
        return this;
    }

    @Override
    public BaseRequestOptions g(@NonNull Class resourceClass) {
        return (SvgRequestOptions) super.g(resourceClass);
    }

    @Override
    public BaseRequestOptions h(@NonNull k diskCacheStrategy) {
        return (SvgRequestOptions) super.h(diskCacheStrategy);
    }

    @Override
    public BaseRequestOptions i(@NonNull f.e.a.l.w.d.l strategy) {
        return (SvgRequestOptions) super.i(strategy);
    }

    @Override
    public BaseRequestOptions A(@NonNull l priority) {
        return (SvgRequestOptions) super.A(priority);
    }

    @Override
    public BaseRequestOptions z(@NonNull n key, @NonNull Object value) {
        return (SvgRequestOptions) super.z(key, value);
    }

    public SvgRequestOptions applyOptions(@NonNull BaseRequestOptions<?> options) {
        return (SvgRequestOptions) super.b(options);
    }

    @Override
    public BaseRequestOptions b(@NonNull BaseRequestOptions a) {
        return (SvgRequestOptions) super.b(a);
    }

    @Override
    public BaseRequestOptions v(int timeout) {
        return (SvgRequestOptions) super.v(timeout);
    }

    @Override
    public BaseRequestOptions x(@NonNull f_2 transitionOptions) {
        return (SvgRequestOptions) super.x(transitionOptions);
    }

    @Override
    public Object clone() {
        return (SvgRequestOptions) super.f_5();
    }
}
