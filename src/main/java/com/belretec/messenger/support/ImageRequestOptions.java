/*
 * Subclass of RequestOptions whose overrides delegate to the parent and cast the result back to
 * ImageRequestOptions, so chained calls keep this concrete type. lock sets isLocked directly and
 * returns this object. downsample stores the strategy under SamplingStrategy.OPTION through set,
 * and transform forwards to the two-argument transform with true. mergeBaseOptions applies another
 * RequestOptions through the parent's apply and returns the concrete type.
 */
package com.belretec.messenger.support;

import android.graphics.drawable.Drawable;

public final class ImageRequestOptions extends RequestOptions {

    @Override
    public final BaseRequestOptions C() {
        // Each such cast succeeds only if the parent returns an ImageRequestOptions, usually this
        // object; otherwise it throws ClassCastException.
        return (ImageRequestOptions) super.C();
    }

    @Override
    public final BaseRequestOptions apply(BaseRequestOptions options) {
        return (ImageRequestOptions) super.apply(options);
    }

    @Override
    public final BaseRequestOptions b() {
        return (ImageRequestOptions) super.b();
    }

    @Override
    public final BaseRequestOptions c_3() {
        return (ImageRequestOptions) super.c_3();
    }

    @Override
    public final Object clone() {
        // clone goes through the parent's c_3 rather than Object.clone, so it gives exactly what
        // c_3 gives.
        return (ImageRequestOptions) super.c_3();
    }

    @Override
    public final BaseRequestOptions decode(Class resourceClass) {
        return (ImageRequestOptions) super.decode(resourceClass);
    }

    @Override
    public final BaseRequestOptions diskCacheStrategy(CacheStrategy2 diskCacheStrategy) {
        return (ImageRequestOptions) super.diskCacheStrategy(diskCacheStrategy);
    }

    @Override
    public final BaseRequestOptions downsample(SamplingStrategy downsampleStrategy) {
        // Routed through this class's own set, so the stored option comes back already cast.
        return (ImageRequestOptions) set(SamplingStrategy.OPTION, downsampleStrategy);
    }

    @Override
    public final BaseRequestOptions g() {
        return (ImageRequestOptions) super.g();
    }

    @Override
    public final BaseRequestOptions lock() {
        // The flag is written here without calling the parent's lock, and no cast is needed
        // because this object is returned.
        this.isLocked = true;
        return this;
    }

    @Override
    public final BaseRequestOptions k() {
        return (ImageRequestOptions) super.k();
    }

    @Override
    public final BaseRequestOptions l() {
        return (ImageRequestOptions) super.l();
    }

    @Override
    public final BaseRequestOptions m() {
        return (ImageRequestOptions) super.m();
    }

    @Override
    public final BaseRequestOptions override(int overrideWidth, int overrideHeight) {
        return (ImageRequestOptions) super.override(overrideWidth, overrideHeight);
    }

    @Override
    public final BaseRequestOptions p() {
        return (ImageRequestOptions) super.p();
    }

    @Override
    public final BaseRequestOptions q(Drawable drawable) {
        return (ImageRequestOptions) super.q(drawable);
    }

    @Override
    public final BaseRequestOptions priority(Priority2 priority) {
        return (ImageRequestOptions) super.priority(priority);
    }

    @Override
    public final BaseRequestOptions set(OptionKey option, SamplingStrategy value) {
        return (ImageRequestOptions) super.set(option, value);
    }

    @Override
    public final BaseRequestOptions signature(Hashable signature) {
        return (ImageRequestOptions) super.signature(signature);
    }

    @Override
    public final BaseRequestOptions x() {
        return (ImageRequestOptions) super.x();
    }

    @Override
    public final BaseRequestOptions transform(Transform strategy) {
        // The one-argument form always passes true to the two-argument transform.
        return (ImageRequestOptions) transform(strategy, true);
    }

    public final ImageRequestOptions mergeBaseOptions(RequestOptions other) {
        // Takes a RequestOptions and returns the concrete type, so callers need no cast of their
        // own.
        return (ImageRequestOptions) super.apply(other);
    }
}
