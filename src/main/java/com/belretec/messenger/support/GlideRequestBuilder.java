/*
 * Narrows the return types of RequestBuilder's fluent option and load methods to
 * GlideRequestBuilder, so chained calls keep this subtype. Each override calls the matching
 * superclass method, or a sibling that ends in the same work, and casts the result. The cast
 * throws ClassCastException if that call returns a RequestBuilder or BaseRequestOptions of another
 * class, so any superclass change must keep returning this type.
 */
package com.belretec.messenger.support;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;

public final class GlideRequestBuilder extends RequestBuilder {
    /**
     * All four arguments pass straight to RequestBuilder. This class adds no state of its own.
     */
    public GlideRequestBuilder(com.bumptech.glide.Glide glide, RequestManager requestManager, Class cls, Context context) {
        super(glide, requestManager, cls, context);
    }

    @Override
    public final BaseRequestOptions C() {
        return (GlideRequestBuilder) super.C();
    }

    @Override
    public final RequestBuilder E_2(BaseRequestOptions options) {
        return (GlideRequestBuilder) super.E_2(options);
    }

    @Override
    public final RequestBuilder D(LoadListener listener) {
        return (GlideRequestBuilder) super.D(listener);
    }

    @Override
    public final RequestBuilder G_2() {
        return (GlideRequestBuilder) super.G_2();
    }

    @Override
    public final RequestBuilder O(String str) {
        // O, N and L do not call their superclass versions. All three route through P, so string,
        // object and Uri loads share one load path.
        return (GlideRequestBuilder) P(str);
    }

    @Override
    public final RequestBuilder N(Object obj) {
        return (GlideRequestBuilder) P(obj);
    }

    @Override
    public final RequestBuilder L(Uri uri) {
        return (GlideRequestBuilder) P(uri);
    }

    @Override
    public final RequestBuilder M(Integer num) {
        return (GlideRequestBuilder) super.M(num);
    }

    @Override
    public final RequestBuilder J(LoadListener listener) {
        return (GlideRequestBuilder) super.J(listener);
    }

    @Override
    public final RequestBuilder K(GradientDrawable drawable) {
        return (GlideRequestBuilder) super.K(drawable);
    }

    @Override
    public final BaseRequestOptions x() {
        return (GlideRequestBuilder) super.x();
    }

    @Override
    public final BaseRequestOptions p() {
        return (GlideRequestBuilder) super.p();
    }

    @Override
    public final BaseRequestOptions z(Transform transform) {
        // z calls A with the transform and true rather than super.z, so a change to A affects z as
        // well.
        return (GlideRequestBuilder) A(transform, true);
    }

    @Override
    public final BaseRequestOptions s(Priority2 priority) {
        return (GlideRequestBuilder) super.s(priority);
    }

    @Override
    public final BaseRequestOptions g() {
        return (GlideRequestBuilder) super.g();
    }

    @Override
    public final BaseRequestOptions o(int i, int i2) {
        return (GlideRequestBuilder) super.o(i, i2);
    }

    @Override
    public final BaseRequestOptions e(CacheStrategy cacheStrategy) {
        return (GlideRequestBuilder) super.e(cacheStrategy);
    }

    @Override
    public final BaseRequestOptions h() {
        return (GlideRequestBuilder) super.h();
    }

    @Override
    public final BaseRequestOptions d(Class cls) {
        return (GlideRequestBuilder) super.d(cls);
    }

    @Override
    public final BaseRequestOptions m() {
        return (GlideRequestBuilder) super.m();
    }

    @Override
    public final BaseRequestOptions q(Drawable drawable) {
        return (GlideRequestBuilder) super.q(drawable);
    }

    @Override
    public final BaseRequestOptions w(Hashable key) {
        return (GlideRequestBuilder) super.w(key);
    }

    @Override
    public final BaseRequestOptions k() {
        return (GlideRequestBuilder) super.k();
    }

    @Override
    public final BaseRequestOptions l() {
        return (GlideRequestBuilder) super.l();
    }

    @Override
    public final RequestBuilder Q(TransitionSpec transition) {
        return (GlideRequestBuilder) super.Q(transition);
    }

    @Override
    public final BaseRequestOptions v(OptionKey option, DownsampleMode mode) {
        return (GlideRequestBuilder) super.v(option, mode);
    }

    @Override
    public final BaseRequestOptions f(DownsampleMode mode) {
        // f equals v(DownsampleMode.OPTION, mode): the mode is stored under that option key
        // through the overridden v, which itself defers to super.v.
        return (GlideRequestBuilder) v(DownsampleMode.OPTION, mode);
    }

    @Override
    public final Object clone() {
        // clone, c_3 and G_2 all end in super.G_2, so the three give the same result, each cast to
        // this class.
        return (GlideRequestBuilder) super.G_2();
    }

    @Override
    public final BaseRequestOptions c_3() {
        return (GlideRequestBuilder) super.G_2();
    }

    @Override
    public final BaseRequestOptions a(BaseRequestOptions options) {
        // a and E_2 both end in super.E_2 with the same options, so merging options through either
        // entry point behaves alike.
        return (GlideRequestBuilder) super.E_2(options);
    }
}
