/*
 * Specialises RequestManager so that request builders come back typed as GlideRequestBuilder. l
 * creates one directly, n routes through l with Drawable.class, and the other builder methods cast
 * what the superclass returns. w makes sure the options handed up are ImageRequestOptions.
 */
package com.belretec.messenger.support;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;

public final class ImageRequestManager extends RequestManager {
    public ImageRequestManager(com.bumptech.glide.Glide glide, GlideLifecycle lifecycle, RequestTreeNode treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override // com.belretec.messenger.support.RequestManager
    public final RequestBuilder l(Class cls) {
        com.bumptech.glide.Glide glide = this.a;
        return new GlideRequestBuilder(glide, this, cls, this.b);
    }

    @Override // com.belretec.messenger.support.RequestManager
    public final RequestBuilder m() {
        // This cast, and those in the methods below, throws ClassCastException if the superclass
        // yields a builder of any other type.
        return (GlideRequestBuilder) super.m();
    }

    @Override // com.belretec.messenger.support.RequestManager
    public final RequestBuilder n() {
        return (GlideRequestBuilder) l(Drawable.class);
    }

    @Override // com.belretec.messenger.support.RequestManager
    public final RequestBuilder p(GradientDrawable gradientDrawable) {
        return (GlideRequestBuilder) super.p(gradientDrawable);
    }

    @Override // com.belretec.messenger.support.RequestManager
    public final RequestBuilder q(Uri uri) {
        return (GlideRequestBuilder) super.q(uri);
    }

    @Override // com.belretec.messenger.support.RequestManager
    public final RequestBuilder r(Integer num) {
        return (GlideRequestBuilder) super.r(num);
    }

    @Override // com.belretec.messenger.support.RequestManager
    public final RequestBuilder s(Object obj) {
        return (GlideRequestBuilder) super.s(obj);
    }

    @Override // com.belretec.messenger.support.RequestManager
    public final RequestBuilder t(String str) {
        return (GlideRequestBuilder) super.t(str);
    }

    @Override // com.belretec.messenger.support.RequestManager
    public final void w(BaseRequestOptions baseRequestOptions) {
        // Options already of this type pass through unchanged; anything else is applied onto a new
        // ImageRequestOptions before being handed up.
        if (baseRequestOptions instanceof ImageRequestOptions) {
            super.w(baseRequestOptions);
        } else {
            super.w(new ImageRequestOptions().apply(baseRequestOptions));
        }
    }

    /**
     * Gives the same result as t(str), already typed as GlideRequestBuilder so callers need no
     * cast.
     */
    public final GlideRequestBuilder loadString(String str) {
        return (GlideRequestBuilder) super.t(str);
    }
}
