/*
 * Builds and starts one image load through an ImageLoader. The constructor records a Uri or
 * resource id in RequestOptions, and addTransformation adds to those options. intoView or
 * intoTarget, called on the main thread, turn the options into a Request and cache key via
 * createRequest. A bitmap already in the loader's memory cache is delivered at once; otherwise an
 * action is submitted to the loader. With neither a Uri nor a resource id, any pending load for
 * the target is cancelled and nothing new starts.
 */
package com.belretec.messenger.support;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public final class ImageRequestBuilder {
    /**
     * Shared across all builders and bumped once per createRequest, hence atomic.
     */
    public static final AtomicInteger requestCounter = new AtomicInteger();
    /**
     * Set to true in the constructor; when true, intoView clears the view before a load.
     */
    public final boolean fadeIn;
    public final ImageLoader picasso;
    public final RequestOptions data;

    public ImageRequestBuilder(ImageLoader imageLoader, Uri uri, int resourceId) {
        super();
        this.fadeIn = true;
        // getClass() fails fast with NullPointerException on a null loader.
        imageLoader.getClass();
        this.picasso = imageLoader;
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.uri = uri;
        requestOptions.resourceId = resourceId;
        this.data = requestOptions;
    }

    /**
     * Validates the options, fills in a default priority, and copies the options into a new
     * Request.
     */
    public final Request createRequest(long nanoTime) {
        ImageRequestBuilder.requestCounter.getAndIncrement();
        RequestOptions requestOptions = this.data;
        // Only both sizes being zero is rejected: centerInside with 100 by 0 passes, while 0 by 0
        // throws.
        if(requestOptions.centerInside && (requestOptions.targetWidth == 0 && requestOptions.targetHeight == 0)) {
            throw new IllegalStateException("Center inside requires calling resize with positive width and height.");
        }
        // The default is written back into the options, so later requests from this builder also
        // see NORMAL.
        if(requestOptions.priority == null) {
            requestOptions.priority = Priority.NORMAL;
        }
        Request result = new Request(requestOptions.uri, requestOptions.resourceId, requestOptions.transformations, requestOptions.targetWidth, requestOptions.targetHeight, false, requestOptions.centerInside, 0, requestOptions.priority);
        ImageLoader imageLoader = this.picasso;
        imageLoader.getClass();
        imageLoader.requestTransformer.getClass();
        return result;
    }

    /**
     * Checks run in order: main thread, non-null view, then a source. An empty request made on a
     * background thread therefore still throws the thread error.
     */
    public final void intoView(ImageView imageView, Action3 action) {
        boolean z = true;
        long nanoTime = System.nanoTime();
        StringBuilder stringBuilder = RequestKeys.builder;
        if(Looper.getMainLooper().getThread() != Thread.currentThread()) {
            z = false;
        }
        if(!z) {
            throw new IllegalStateException("Method call should happen from the main thread.");
        }
        if(imageView == null) {
            throw new IllegalArgumentException("Target must not be null.");
        }
        RequestOptions requestOptions = this.data;
        // Neither a Uri nor a resource id: cancel whatever the view was loading and return without
        // a request.
        if(requestOptions.uri == null && requestOptions.resourceId == 0) {
            this.picasso.cancelRequest(imageView);
            if(this.fadeIn) {
                int fadeDuration = LoadedDrawable.FADE_DURATION;
                imageView.setImageDrawable(null);
                Drawable drawable1 = imageView.getDrawable();
                if(drawable1 instanceof Animatable) {
                    ((Animatable)drawable1).start();
                }
            }
            return;
        }
        Request request = this.createRequest(nanoTime);
        StringBuilder keyBuilder = RequestKeys.builder;
        // The key is built in the shared static RequestKeys builder, which is reset right after;
        // the main-thread check keeps two calls from using it at once.
        String key = RequestKeys.createKey(request, keyBuilder);
        keyBuilder.setLength(0);
        if(MemoryPolicy.shouldReadFromMemoryCache(0)) {
            Bitmap bitmap = this.picasso.getCachedBitmap(key);
            if(bitmap != null) {
                // A pending load for this view is cancelled before the cached bitmap is shown.
                this.picasso.cancelRequest(imageView);
                ImageLoader imageLoader = this.picasso;
                Context context = imageLoader.context;
                LoadedFrom loadedFrom = LoadedFrom.MEMORY;
                int fadeDuration = LoadedDrawable.FADE_DURATION;
                Drawable placeholder = imageView.getDrawable();
                // An animated placeholder is stopped before it is handed to LoadedDrawable along
                // with the bitmap.
                if(placeholder instanceof Animatable) {
                    ((Animatable)placeholder).stop();
                }
                imageView.setImageDrawable(new LoadedDrawable(context, bitmap, placeholder, loadedFrom));
                // On a cache hit the callback runs at once on the main thread, before intoView
                // returns.
                if(action != null) {
                    action.run();
                }
                return;
            }
        }
        if(this.fadeIn) {
            int fadeDuration1 = LoadedDrawable.FADE_DURATION;
            imageView.setImageDrawable(null);
            Drawable drawable2 = imageView.getDrawable();
            if(drawable2 instanceof Animatable) {
                ((Animatable)drawable2).start();
            }
        }
        // Cache miss: the action carries the view, request, key and callback to the loader through
        // submit.
        ImageViewAction imageViewAction = new ImageViewAction(this.picasso, imageView, request, key);
        imageViewAction.callback = action;
        this.picasso.submit(imageViewAction);
    }

    /**
     * Same flow as intoView for a Target, but with no null check, placeholder handling or
     * callback; a cached bitmap goes straight to onBitmapLoaded.
     */
    public final void intoTarget(Target target) {
        boolean z = true;
        Request request;
        TargetAction targetAction;
        long nanoTime = System.nanoTime();
        StringBuilder stringBuilder = RequestKeys.builder;
        if(Looper.getMainLooper().getThread() != Thread.currentThread()) {
            z = false;
        }
        if(!z) {
            throw new IllegalStateException("Method call should happen from the main thread.");
        }
        RequestOptions requestOptions = this.data;
        // hasImage becomes 1 when either a Uri or a non-zero resource id is set.
        int hasImage = requestOptions.uri != null ? 1 : 0;
        if(requestOptions.resourceId != 0) {
            hasImage = 1;
        }
        if(hasImage == 0) {
            this.picasso.cancelRequest(target);
            return;
        }
        request = this.createRequest(nanoTime);
        StringBuilder keyBuilder = RequestKeys.builder;
        String key = RequestKeys.createKey(request, keyBuilder);
        keyBuilder.setLength(0);
        if(MemoryPolicy.shouldReadFromMemoryCache(0)) {
            Bitmap bitmap = this.picasso.getCachedBitmap(key);
            if(bitmap != null) {
                this.picasso.cancelRequest(target);
                LoadedFrom loadedFrom = LoadedFrom.MEMORY;
                target.onBitmapLoaded(bitmap);
                return;
            }
        }
        targetAction = new TargetAction(this.picasso, target, request, key, 1);
        this.picasso.submit(targetAction);
    }

    /**
     * validate() runs before the list is touched, so a transformation that throws there is never
     * added. The list is created on first use and must be filled before intoView or intoTarget,
     * since createRequest reads it then.
     */
    public final void addTransformation(Transformation transformation) {
        RequestOptions requestOptions = this.data;
        transformation.validate();
        if(requestOptions.transformations == null) {
            requestOptions.transformations = new ArrayList(2);
        }
        requestOptions.transformations.add(transformation);
    }
}
